/*
 * Binds a list of orders to list rows through BaseAdapter: onCreateHolder inflates one row and
 * caches its views, and onBindHolder fills those views for one order. The order's delivery mode
 * decides the row's content. A delivery order shows distance, consignee name, phone and address. A
 * pick-up order shows the pick-up block instead. Every row also shows the creation time, a
 * delivery or pick-up time line and the payable amount, and tapping its phone area places a call.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantator.www.library.android.common.DistanceUtils;
import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.OrderBase;
import com.lantator.www.seller.android.utils.TimeUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter<OrderAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is stored by reference, not copied, so the caller's later changes appear on the
     * next bind. A null list counts as empty in getCount.
     */
    private List<OrderBase> orders;

    public OrderAdapter(Context context, List<OrderBase> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        // Declared final because the call listener below reads it when tapped, long after binding.
        final OrderBase order = orders.get(position);
        // 配送方式为1表示送货上门，否则为自提
        final boolean isDeliver = (1 == order.getDeliveryModeCode());
        holder.timeView.setText(order.getCreateTime());
        // Both layouts are set on every bind because holders are recycled; leaving one unset would
        // keep the previous order's visibility.
        holder.consigneeLayout.setVisibility(isDeliver ? View.VISIBLE : View.GONE);
        holder.pickUpLayout.setVisibility(isDeliver ? View.GONE : View.VISIBLE);
        if (isDeliver) {
            holder.distanceView.setVisibility(View.VISIBLE);
            // Delivery orders must carry a consignee address, since each field is read from
            // getConsigneeAddress without a null check.
            holder.distanceView.setText(DistanceUtils.getDistance(order.getConsigneeAddress().getDistance()));
            holder.consigneeNameView.setText(order.getConsigneeAddress().getConsignee());
            holder.consigneeTelView.setText(order.getConsigneeAddress().getConsMobile());
            holder.consigneeAddressView.setText(order.getConsigneeAddress().getConsAddress());
        } else {
            // For pick-up orders only the distance is hidden here. The consignee views keep old
            // text, but they sit inside the consignee layout that is already GONE.
            holder.distanceView.setVisibility(View.GONE);
        }
        // An empty time on a delivery order blanks the line instead of putting an empty value into
        // the format string. A pick-up order always shows the fixed pick-up text, whatever the
        // time.
        String time = TimeUtils.deliveryTime(order.getPayTime());
        if (isDeliver && TextUtils.isEmpty(time)) {
            holder.deliveryView.setText("");
        } else {
            holder.deliveryView.setText(isDeliver ? String.format(context.getString(R.string.order_delivery_time), time) : context.getString(R.string.order_list_pick_up_time));
        }
        // The price from MoneyUtils.toPrice gets the U+00A5 sign in front and is then placed into
        // the total-amount format string.
        holder.amountView.setText(String.format(context.getString(R.string.order_total_amount), "\u00a5" + MoneyUtils.toPrice(order.getPayableAmount())));
        // A new listener is set on every bind, so a recycled row dials the number for the order it
        // currently shows.
        holder.telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Delivery orders
                // call the consignee's mobile; pick-up orders call the buyer's.
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (isDeliver ? order.getConsigneeAddress().getConsMobile() : order.getBuyerMobile()))));
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        return (orders == null) ? 0 : orders.size();
    }

    class ViewHolder extends BaseAdapter.Holder {

        TextView timeView;
        TextView distanceView;
        RelativeLayout telView;
        LinearLayout consigneeLayout;
        TextView consigneeNameView;
        TextView consigneeTelView;
        TextView consigneeAddressView;
        LinearLayout pickUpLayout;
        TextView deliveryView;
        TextView amountView;

        public ViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_item_order_time);
            distanceView = (TextView) itemView.findViewById(R.id.tv_item_order_distance);
            telView = (RelativeLayout) itemView.findViewById(R.id.rl_item_order_tel);

            consigneeLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_list_consignee);
            consigneeNameView = (TextView) itemView.findViewById(R.id.tv_item_order_consignee_name);
            consigneeTelView = (TextView) itemView.findViewById(R.id.tv_item_order_consignee_mobile);
            consigneeAddressView = (TextView) itemView.findViewById(R.id.tv_item_order_consignee_address);

            pickUpLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_list_pick_up);
            deliveryView = (TextView) itemView.findViewById(R.id.tv_item_order_delivery);
            amountView = (TextView) itemView.findViewById(R.id.tv_item_order_amount);
        }
    }

}
