/*
 * Binds account settlement statistics to three-column rows: the statistic date, the sale order
 * number and the settled amount. onCreateHolder inflates the item_statistics row and caches its
 * three text views. onBindHolder fills them for one DataStatisticsOrder and sets each view's text
 * color on every bind.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.DataStatisticsOrder;

import java.util.List;

/**
 * 账户明细统计适配器
 */
public class StatisticsOrderSettleAdapter extends BaseAdapter<StatisticsOrderSettleAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference, not copied; a null list counts as empty in getCount.
     */
    private List<DataStatisticsOrder> statisticsOrders;

    public StatisticsOrderSettleAdapter(Context context, List<DataStatisticsOrder> statisticsOrders) {
        this.context = context;
        this.statisticsOrders = statisticsOrders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        DataStatisticsOrder statisticsOrder = statisticsOrders.get(position);
        // Colors are set in code on every bind, so this adapter alone decides them, whatever the
        // layout declares.
        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.secondaryText));
        // Keeps only the first ten characters of the statistic date. The string must have at least
        // ten characters; a shorter one makes substring throw StringIndexOutOfBoundsException.
        holder.dateView.setText(statisticsOrder.getStatisticDate().substring(0, 10));

        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.secondaryText));
        holder.nameView.setText(statisticsOrder.getSaleOrderNo());

        holder.resultView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        // The settled amount is shown in red, with the U+00A5 sign before the MoneyUtils.toPrice
        // value.
        holder.resultView.setText("\u00a5" + MoneyUtils.toPrice(statisticsOrder.getSettleAmount()));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return (statisticsOrders == null) ? 0 : statisticsOrders.size();
    }

    class ViewHolder extends BaseAdapter.Holder {

        TextView dateView;
        TextView nameView;
        TextView resultView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_statistics_date);
            nameView = (TextView) itemView.findViewById(R.id.tv_statistics_name);
            resultView = (TextView) itemView.findViewById(R.id.tv_statistics_result);
        }

    }
}
