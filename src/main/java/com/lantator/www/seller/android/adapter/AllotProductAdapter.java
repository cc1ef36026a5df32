/*
 * Binds ProductAllot rows for the allot screens. Each row shows a checkbox image only in cart
 * mode, along with the name, the price formatted from cents and the cart count. The plus and minus
 * buttons do not change any data themselves: they post a message carrying the data index to the
 * caller's handler, which leaves any change to the list to whoever handles that message.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.ProductAllot;

import java.util.List;

/**
 * 调拨商品适配器：选中标记、名称、价格、购物车数量和加减按钮
 */
public class AllotProductAdapter extends BaseAdapter<AllotProductAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ProductAllot> products;

    /**
     * 接收加减请求：what 2 增加，3 减少，obj 为数据下标（Integer）
     */
    private Handler handler;

    /**
     * 是否为购物车（显示选中标记）
     */
    private boolean isCart;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    public AllotProductAdapter(Context context, List<ProductAllot> products, Handler handler, boolean isCart) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.handler = handler;
        this.isCart = isCart;
    }

    @Override
    public void onBindHolder(final ViewHolder holder, int position) {
        ProductAllot product = products.get(position);
        // Both the visibility and the image are set on every bind because holders are recycled
        // between rows.
        holder.checkView.setVisibility(isCart ? View.VISIBLE : View.GONE);
        holder.checkView.setImageResource(product.isCheck() ? R.mipmap.checkbox_checked : R.mipmap.checkbox_unchecked);
        holder.nameView.setText(product.getSaleProductName());
        holder.priceView.setText("\u00a5" + MoneyUtils.toPrice(product.getBasePrice()));
        holder.countView.setText(String.valueOf(product.getCartNum()));
        // 下标在点击时读取，前面的行删除后仍指向本行
        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage boxes the index into obj as an Integer; what 2 asks for an
                // increase.
                handler.obtainMessage(2, getDataIndex(holder)).sendToTarget();
            }
        });
        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(3, getDataIndex(holder)).sendToTarget();
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_allot_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return products == null ? 0 : products.size();
    }

    /**
     * Looks up the row's child views once for each inflated row, so binding needs no further
     * lookups.
     */
    class ViewHolder extends BaseAdapter.Holder {
        ImageView checkView;
        TextView nameView;
        TextView priceView;
        TextView countView;
        Button decreaseBtn;
        Button increaseBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            checkView = (ImageView) itemView.findViewById(R.id.iv_allot_product_check);
            nameView = (TextView) itemView.findViewById(R.id.tv_allot_product_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_allot_product_price);
            countView = (TextView) itemView.findViewById(R.id.tv_allot_product_count);
            decreaseBtn = (Button) itemView.findViewById(R.id.btn_allot_product_decrease);
            increaseBtn = (Button) itemView.findViewById(R.id.btn_allot_product_increase);
        }
    }
}
