/*
 * Shows the allot cart passed in through the arguments as a checkable product list. A header shows
 * the store address and warehouse, and a footer holds the totals and a remark; the checked rows
 * are turned into an allot order request. Per-row quantity changes arrive as messages on
 * CartHandler and go through cart and operateCart, which update the shared CartUtils.carts counts
 * and then the row. Check toggles, the select-all row and bulk delete change the products list in
 * place. Every change ends in setTotalData, which recomputes count and amount from the checked
 * rows only. On a successful order, the ids recorded in cartIds are cleared from the cart and the
 * result page is opened.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.library.android.common.ToastUtils;
import com.lantator.www.library.android.viewCustomer.ClearableEditText;
import com.lantator.www.library.android.viewCustomer.CommonDialog;
import com.lantator.www.library.android.viewCustomer.ImgTxtButton;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.adapter.AllotProductAdapter;
import com.lantator.www.seller.android.adapter.BaseAdapter;
import com.lantator.www.seller.android.bean.AllotOrderBase;
import com.lantator.www.seller.android.bean.AllotOrderConfirm;
import com.lantator.www.seller.android.bean.ProductAllot;
import com.lantator.www.seller.android.utils.CartUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;
import com.lantator.www.seller.android.viewCustomer.DefaultItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:调拨商品购物车
 */

public class AllotCartFragment extends BaseFragment {
    private LinearLayout backView;
    private RecyclerView recyclerView;
    private ImgTxtButton deleteBtn;
    //列表头尾布局
    private TextView addressView, warehouseNameView, totalCountView, totalAmtView;
    private ClearableEditText remarkView;//备注
    private LinearLayout allCheckLayout;
    private ImageView allCheckView;//是否选中
    private Button confirmView;//确认调拨单

    /**
     * Starts true, so the first tap on the select-all row flips it to false and unchecks every
     * product; checkAll recomputes it after each single-row toggle.
     */
    private boolean isAll = true;//已经存在的购物车商品是否已经全选
    private CartHandler cartHandler;
    /**
     * Each dialog is rebuilt on every use and kept in a field so that its own confirm listener can
     * dismiss it.
     */
    private CommonDialog singleDelDialog, multiDelDialog;//删除商品/多个商品弹框
    private AllotProductAdapter productAdapter;

    private AllotOrderConfirm allotOrderConfirm;//确认调拨单信息对象
    private List<ProductAllot> products;//列表商品
    /**
     * Filled by getAllotInfo just before the order request, so the success callback clears exactly
     * the ids that were submitted.
     */
    private List<Integer> cartIds;//调拨商品id集合
    private HttpBack<AllotOrderBase> allotOrderBaseHttpBack;//创建调拨单HttpBack对象

    public AllotCartFragment() {
        cartHandler = new CartHandler(this);
        cartIds = new ArrayList<>();
    }

    /**
     * Static and holding only a weak reference, so messages still queued do not keep the fragment
     * alive; once the fragment is collected, its messages are dropped.
     */
    private static class CartHandler extends Handler {
        private WeakReference<AllotCartFragment> fragmentWeakReference;

        public CartHandler(AllotCartFragment cartFragment) {
            this.fragmentWeakReference = new WeakReference<AllotCartFragment>(cartFragment);
        }

        @Override
        public void dispatchMessage(Message msg) {//重写消息分发
            AllotCartFragment fragment = fragmentWeakReference.get();
            if (fragment != null) {
                // obj must be an Integer holding the row's index in products; what equal to 2
                // means increase, any other value means decrease.
                fragment.cart((Integer) msg.obj, 2 == msg.what);
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_allot_cart;
    }

    @Override
    public void initBundle() {
        // products and allotOrderConfirm set here are read without null checks by initAdapter,
        // initData and every list operation, so those must run after this with the arguments
        // present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            allotOrderConfirm = (AllotOrderConfirm) bundle.getSerializable("allotOrderConfirmInfo");
            if (allotOrderConfirm != null) {
                products = allotOrderConfirm.getSaleProductList();
                CartUtils.calculateProductNum(products);
            }
        }
    }

    @Override
    public void initHttpBack() {
        allotOrderBaseHttpBack = new HttpBack<AllotOrderBase>() {
            @Override
            public void onSuccess(AllotOrderBase data) {
                // cartIds was filled by getAllotInfo when the request was built, so only the
                // products submitted in this order leave the cart.
                CartUtils.clearCartProduct(cartIds);//清除已经调拨单的商品，即更新购物车
                Bundle bundle = new Bundle();
                bundle.putSerializable("allotOrderBaseInfo", data);
                getBaseActivity().showFragment(AllotResultFragment.class.getSimpleName(), bundle, false);//跳转到调拨单创建结果
            }
        };
    }

    @Override
    public void initView(View v) {
        backView = (LinearLayout) v.findViewById(R.id.ll_back);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText(this.getString(R.string.title_allot_cart));
        deleteBtn = (ImgTxtButton) v.findViewById(R.id.itb_right);
        deleteBtn.setBackgroundResource(R.mipmap.delete);
        deleteBtn.setText(this.getString(R.string.allot_cart_delete));
        recyclerView = (RecyclerView) v.findViewById(R.id.rc_allot_cart);
        allCheckLayout = (LinearLayout) v.findViewById(R.id.ll_allot_cart_all_check_layout);
        allCheckView = (ImageView) v.findViewById(R.id.iv_allot_cart_all_check_view);
        confirmView = (Button) v.findViewById(R.id.btn_allot_cart_confirm);
    }

    @Override
    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//禁用change动画
        // cartHandler is handed to the adapter; its messages are what drive cart below.
        productAdapter = new AllotProductAdapter(this.getActivity(), products, cartHandler, true);
        recyclerView.setAdapter(productAdapter);
        recyclerView.addItemDecoration(DefaultItemDecoration.getDefault(this.getActivity()));

        View header = View.inflate(getActivity(), R.layout.fragment_allot_cart_header, null);
        // The header takes adapter position 0, which is why every notify call in this class
        // offsets a list index by one.
        productAdapter.setHeaderView(header);
        addressView = (TextView) header.findViewById(R.id.tv_allot_cart_address);
        warehouseNameView = (TextView) header.findViewById(R.id.tv_allot_cart_warehouse_name);

        View footer = View.inflate(getActivity(), R.layout.fragment_allot_cart_footer, null);
        productAdapter.setFooterView(footer);
        totalCountView = (TextView) footer.findViewById(R.id.tv_allot_cart_total_count);
        totalAmtView = (TextView) footer.findViewById(R.id.tv_allot_cart_total_amount);
        remarkView = (ClearableEditText) footer.findViewById(R.id.cet_allot_cart_remark);
    }

    @Override
    public void initData() {
        // Needs initAdapter to have run first, because the header views are looked up there.
        addressView.setText(allotOrderConfirm.getStoreAddress());
        warehouseNameView.setText(allotOrderConfirm.getWarehouseName());
        setTotalData();
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {//购物车页面的返回
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {//删除所选商品
            @Override
            public void onClick(View v) {
                // With nothing checked, a toast is shown instead of the dialog, so an empty
                // deletion never reaches removeSelected.
                if (isEmptySelected()) {//没有选中的商品
                    ToastUtils.show(getActivity(), R.string.allot_cart_empty_delete);
                } else {
                    multiDelDialog = new CommonDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//确定删除所有选中商品
                            removeSelected();
                            multiDelDialog.dismiss();
                        }
                    });
                    multiDelDialog.setData(getString(R.string.allot_cart_multi_delete), getString(R.string.allot_cart_delete));
                    multiDelDialog.show();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRequest();
            }
        });

        productAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, int position) {
                // position is the index into products, not the adapter position, hence the +1 when
                // notifying.
                ProductAllot product = products.get(position);
                product.setCheck(!product.isCheck());//当前商品是否选中
                // checkAll also refreshes the totals, which count checked rows only.
                checkAll();
                productAdapter.notifyItemChanged(position + 1, product);//刷新当前商品
            }
        });

        allCheckLayout.setOnClickListener(new View.OnClickListener() {//所有商品 选中/全选
            @Override
            public void onClick(View v) {
                // Each tap inverts isAll and applies it to every row, whatever was checked before.
                isAll = !isAll;
                setAllCheck(isAll);
            }
        });
    }

    private void confirmRequest() {
        Map<String, Object> map = new HashMap<>();
        List<CartUtils.CartInfo> allotInfo = getAllotInfo();
        // getAllotInfo returns null rather than an empty list when no row is checked, which is
        // what this branch tests.
        if (allotInfo == null) {
            ToastUtils.showShort(getActivity(), R.string.allot_cart_empty_product_confirm);
        } else {
            map.put("allotInfo", allotInfo);
            // The remark is read at submit time and sent even when empty.
            map.put("allotNote", remarkView.getText().toString());
            RetrofitUtils.getInstance(true).createAllotOrder(ParamUtils.getParam(map), allotOrderBaseHttpBack);
        }
    }

    /**
     * 检查购物车商品是否全部选中（购物车的所有商品）
     */
    private void checkAll() {
        // An empty list shows the box unchecked but leaves isAll and the totals as they were.
        if (products.size() == 0) {
            setAllView(false);
        } else {
            boolean allCheck = true;
            for (ProductAllot product : products) {
                // Example: rows checked, unchecked, checked fold to true, false, false, so the box
                // shows unchecked.
                allCheck &= product.isCheck();
            }
            isAll = allCheck;
            setAllView(isAll);
            setTotalData();
        }
    }

    private void setAllView(boolean isAll) {
        allCheckView.setBackgroundResource(isAll ? R.mipmap.checkbox_checked : R.mipmap.checkbox_unchecked);//全选
    }

    /**
     * 设置选中/全选
     */
    private void setAllCheck(boolean isAll) {
        // With no products, select-all cannot stay on, so isAll is forced back to false.
        if (products.size() == 0) {
            this.isAll = false;
            setAllView(false);
        } else {
            setAllView(isAll);
            for (ProductAllot product : products) {
                product.setCheck(isAll);
            }
            // Any row may have changed, so the whole list is refreshed.
            productAdapter.notifyDataSetChanged();
            setTotalData();
        }
    }

    private void setTotalData() {
        totalCountView.setText(String.valueOf(getTotalCount()));//统计选择商品的总数量
        totalAmtView.setText("¥" + MoneyUtils.toPrice(getTotalAmt()));//统计选择商品的总金额
    }

    /**
     * 增加或减少购物车商品数量，减少到不足一次调拨数量时先弹框确认删除
     */
    private void cart(final int position, final boolean isAdd) {
        // Increases go straight through. A decrease goes straight through only when the stored
        // cart count for this product exceeds one allot unit: with a unit of 5, a count of 10
        // decreases directly, while 5 or a missing entry asks for confirmation first.
        if (isAdd || (CartUtils.carts.get(products.get(position).getSaleProductId()) != null &&
                CartUtils.carts.get(products.get(position).getSaleProductId()) > products.get(position).getPerAllotCount())) {
            operateCart(position, isAdd);
        } else {
            // The confirmed path runs the same decrease, which may then remove the row.
            singleDelDialog = new CommonDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {//确定删除该商品
                    operateCart(position, false);
                    singleDelDialog.dismiss();
                }
            });
            singleDelDialog.setData(getString(R.string.allot_cart_single_delete), getString(R.string.allot_cart_delete));
            singleDelDialog.show();
        }
    }

    private void operateCart(int position, boolean isAdd) {
        ProductAllot product = products.get(position);
        if (isAdd) {
            CartUtils.addCart(getActivity(), product.getSaleProductId(), product.getWarehouseCount(), product.getPerAllotCount());
        } else {
            CartUtils.removeCart(product.getSaleProductId(), product.getPerAllotCount());
        }
        // The new count is read back from the shared map rather than computed here; a missing
        // entry counts as 0.
        Integer cartNum = CartUtils.carts.get(product.getSaleProductId());
        product.setCartNum(null == cartNum ? 0 : cartNum);
        // A zero count drops the row from both the list and the adapter, shifting later rows up by
        // one position.
        if (product.getCartNum() == 0) {//最后的购物车小于等于0后数量直接删除
            products.remove(product);
            productAdapter.notifyItemRemoved(position + 1);
        } else {
            productAdapter.notifyItemChanged(position + 1, product);
        }

        // Totals are refreshed in both cases, since the changed row may be checked.
        setTotalData();
    }

    //获取选中的商品的数量总和
    private int getTotalCount() {
        int totalCount = 0;
        for (ProductAllot product : products) {
            if (product.isCheck()) {
                totalCount += product.getCartNum();
            }
        }

        return totalCount;
    }

    //获取选中的商品的总额
    private long getTotalAmt() {
        // Summed in getBasePrice's units, for example checked rows of 3 at 100 and 1 at 50 give
        // 350, which setTotalData formats with MoneyUtils.
        long totalAmt = 0;
        for (ProductAllot product : products) {
            if (product.isCheck()) {
                totalAmt += product.getCartNum() * product.getBasePrice();
            }
        }

        return totalAmt;
    }

    //获取选中的商品信息
    private List<CartUtils.CartInfo> getAllotInfo() {
        List<CartUtils.CartInfo> allotInfoList = null;
        // Cleared and refilled on every call, so it matches the most recently built request.
        cartIds.clear();
        for (ProductAllot product : products) {
            if (product.isCheck()) {
                if (allotInfoList == null) {
                    allotInfoList = new ArrayList<>();
                }
                CartUtils.CartInfo cartInfo = new CartUtils.CartInfo();
                cartInfo.setAllotNum(product.getCartNum());
                cartInfo.setSaleProductId(product.getSaleProductId());
                cartIds.add(product.getSaleProductId());
                allotInfoList.add(cartInfo);
            }
        }
        return allotInfoList;
    }

    //是否没有选中的商品
    private boolean isEmptySelected() {
        for (ProductAllot product : products) {
            if (product.isCheck()) {
                return false;
            }
        }

        return true;
    }

    //移除选中的商品
    private void removeSelected() {
        // Matches are collected first and removed afterwards, because removing from products
        // inside the for-each loop would throw ConcurrentModificationException.
        List<ProductAllot> removeProducts = new ArrayList<>();
        List<Integer> removeIds = new ArrayList<>();
        for (ProductAllot product : products) {
            if (product.isCheck()) {
                removeProducts.add(product);
                removeIds.add(product.getSaleProductId());
            }
        }

        products.removeAll(removeProducts);
        // The same ids also leave the shared cart store, so the deletion is not limited to this
        // list.
        CartUtils.clearCartProduct(removeIds);
        productAdapter.notifyDataSetChanged();
        setTotalData();
    }
}
