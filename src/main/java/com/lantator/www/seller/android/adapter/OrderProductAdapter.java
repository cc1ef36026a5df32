/*
 * Fills the product rows of an order detail list through BaseAdapter: onCreateHolder inflates one
 * row and caches its views, and onBindHolder writes one ProductOrderItem into them. Each row shows
 * the product image loaded from its URL, the name, the specification, the cart quantity in a
 * formatted string, and the current price after the U+00A5 sign.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.library.android.image.ImageLoaderUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.ProductOrderItem;

import java.util.List;

/**
 * 订单详情商品适配器
 */
public class OrderProductAdapter extends BaseAdapter<OrderProductAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference, so the caller's later changes show on the next bind.
     */
    private List<ProductOrderItem> products;

    public OrderProductAdapter(Context context, List<ProductOrderItem> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        ProductOrderItem product = products.get(position);
        ImageLoaderUtils.load(holder.productImageView, product.getSaleProductImageUrl());
        holder.productNameView.setText(product.getSaleProductName());
        holder.productSpecView.setText(product.getSaleProductSpec());
        // getCartNum is put into the order_detail_item_count format string, so that resource needs
        // a placeholder matching the type that getCartNum returns.
        holder.productCountView.setText(String.format(context.getString(R.string.order_detail_item_count), product.getCartNum()));
        // The sign is joined to the MoneyUtils.toPrice result here rather than through a string
        // resource.
        holder.productPriceView.setText("\u00a5" + MoneyUtils.toPrice(product.getCurrentPrice()));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception, so the adapter can be built before
        // the data arrives.
        return (products == null) ? 0 : products.size();
    }

    class ViewHolder extends BaseAdapter.Holder {

        ImageView productImageView;
        TextView productNameView;
        TextView productSpecView;
        TextView productCountView;
        TextView productPriceView;

        public ViewHolder(View itemView) {
            super(itemView);
            productImageView = (ImageView) itemView.findViewById(R.id.iv_order_detail_product_image);
            productNameView = (TextView) itemView.findViewById(R.id.iv_order_detail_product_name);
            productSpecView = (TextView) itemView.findViewById(R.id.iv_order_detail_product_capacity);
            productCountView = (TextView) itemView.findViewById(R.id.iv_order_detail_product_count);
            productPriceView = (TextView) itemView.findViewById(R.id.iv_order_detail_product_price);
        }
    }

}
