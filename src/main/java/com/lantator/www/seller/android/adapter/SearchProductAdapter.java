/*
 * Binds search results to rows showing a product's image, name, retail price, promotional price,
 * sale count and remaining stock. Part of each of the last four texts is styled through
 * TextChangeUtils. The product's status decides which of two buttons a row shows. Tapping the
 * active button sends the handler passed in at construction a message: what 4 to put the product
 * online, what 5 to take it offline, with the row position as obj. When the logged-in store's
 * share flag is 1, the button area is hidden and the other share marker is shown.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.library.android.common.TextChangeUtils;
import com.lantator.www.library.android.image.ImageLoaderUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.ProductDetail;
import com.lantator.www.seller.android.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索适配器
 */
public class SearchProductAdapter extends BaseAdapter<SearchProductAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ProductDetail> products;

    /**
     * Receives the online and offline requests. The adapter itself never changes a product's
     * status, so a row changes only after its owner updates the data and rebinds.
     */
    private Handler handler;

    public SearchProductAdapter(Context context, List<ProductDetail> products, Handler handler) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);

        this.handler = handler;
    }

    @Override
    public void onBindHolder(ViewHolder holder, final int position) {
        // Read on every bind, so a change to the store's share flag shows on the next rebind.
        // UserUtils.getStore() must return a store here.
        boolean isShare = UserUtils.getStore().getShareFlag() == 1;
        final ProductDetail product = products.get(position);
        ImageLoaderUtils.load(holder.productImageView, product.getSaleProductImageUrl());
        holder.productNameView.setText(product.getSaleProductName());

        // A new one-element style list is built for each text and passed to setDifferentText
        // together with the format resource and the value to insert.
        List<Integer> retailStyles = new ArrayList<>();
        retailStyles.add(R.style.TextAppearance_Small_Secondary);
        TextChangeUtils.setDifferentText(context, holder.retailPriceView, R.string.class_product_retail_price, retailStyles, "\u00a5" + MoneyUtils.toPrice(product.getRetailPrice()));

        List<Integer> promotionalStyles = new ArrayList<>();
        promotionalStyles.add(R.style.TextAppearance_Small_Secondary);
        TextChangeUtils.setDifferentText(context, holder.promotionalPriceView, R.string.class_product_promotion_price, promotionalStyles, "\u00a5" + MoneyUtils.toPrice(product.getPromotionalPrice()));

        List<Integer> saleStyles = new ArrayList<>();
        saleStyles.add(R.style.TextAppearance_Small_Secondary);
        TextChangeUtils.setDifferentText(context, holder.saleCountView, R.string.class_product_sale_count, saleStyles, product.getSaleCount());

        List<Integer> stockStyles = new ArrayList<>();
        stockStyles.add(R.style.TextAppearance_Small_Red);
        // Stock uses the red style, while price and sale count use the secondary style.
        TextChangeUtils.setDifferentText(context, holder.stockNumView, R.string.class_product_stock_num, stockStyles, product.getRemainCount());

        // 商品状态为1表示已上架
        boolean isOnline = (1 == product.getProductStatus());
        // Only the button for the opposite action is shown. Status 1 (online) shows the offline
        // button; any other status shows the online button.
        holder.onlineBtn.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        holder.offlineBtn.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        holder.statusView.setImageResource(isOnline ? R.mipmap.product_online_flag : R.mipmap.product_offline_flag);
        // Background, listener and text color are reset on every bind, so a recycled row keeps
        // neither the previous product's styling nor its click handler.
        holder.offlineBtn.setBackgroundResource(R.drawable.button_white_gray);
        // The listener is null when the button is hidden, so a reused view cannot send the wrong
        // request.
        holder.offlineBtn.setOnClickListener(isOnline ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知下架
                handler.obtainMessage(5, position).sendToTarget();
            }
        } : null);
        holder.offlineBtn.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        holder.onlineBtn.setBackgroundResource(!isOnline ? R.drawable.button_blue_selector : R.drawable.button_white_gray);
        // The message's obj is the position captured at bind time, boxed as an Integer, so the
        // handler looks the product up by that index.
        holder.onlineBtn.setOnClickListener(!isOnline ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知上架
                handler.obtainMessage(4, position).sendToTarget();
            }
        } : null);
        // The text color follows the background: white on the blue online button, primary text
        // otherwise.
        holder.onlineBtn.setTextColor(ContextCompat.getColor(context, !isOnline ? R.color.white : R.color.primaryText));

        //是否为直供
        holder.isShareView1.setVisibility(isShare ? View.VISIBLE : View.GONE);
        // The two share markers are never both visible. Shared stores also lose the whole button
        // area, so they cannot send online or offline messages from this list.
        holder.isShareView2.setVisibility(isShare ? View.GONE : View.VISIBLE);
        holder.rlBtn.setVisibility(isShare ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return (products == null) ? 0 : products.size();
    }

    class ViewHolder extends BaseAdapter.Holder {

        ImageView productImageView;
        ImageView statusView;
        TextView productNameView;
        TextView retailPriceView;
        TextView promotionalPriceView;
        TextView saleCountView;
        TextView stockNumView;
        Button offlineBtn;
        Button onlineBtn;

        View isShareView1, isShareView2;
        RelativeLayout rlBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            productImageView = (ImageView) itemView.findViewById(R.id.iv_search_product_image);
            statusView = (ImageView) itemView.findViewById(R.id.iv_search_product_status);
            productNameView = (TextView) itemView.findViewById(R.id.tv_search_product_name);
            retailPriceView = (TextView) itemView.findViewById(R.id.tv_search_product_retail_price);
            promotionalPriceView = (TextView) itemView.findViewById(R.id.tv_search_product_promotional_price);
            saleCountView = (TextView) itemView.findViewById(R.id.tv_search_product_sale_count);
            stockNumView = (TextView) itemView.findViewById(R.id.tv_search_product_stock_num);
            offlineBtn = (Button) itemView.findViewById(R.id.btn_offline);
            onlineBtn = (Button) itemView.findViewById(R.id.btn_online);

            isShareView1 = itemView.findViewById(R.id.is_share_view1);
            isShareView2 = itemView.findViewById(R.id.is_share_view2);
            rlBtn = (RelativeLayout) itemView.findViewById(R.id.rl_btn);
        }
    }

}
