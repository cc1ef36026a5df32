/*
 * Binds a list of DataStatisticsVip records to rows of the item_statistics layout, one row per
 * record, showing a date, a registration count and a VIP user count. onCreateHolder inflates a row
 * and wraps it in a ViewHolder that looks up its three TextViews once. onBindHolder then fills
 * those views from the record at the given position. getCount reports the list size and treats a
 * null list as empty. The constructor keeps the caller's list reference, so changes to that list
 * show on the next bind.
 */
package com.lantator.www.seller.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.DataStatisticsVip;

import java.util.List;

public class StatisticsVipAdapter extends BaseAdapter<StatisticsVipAdapter.ViewHolder> {

    private Context context;
    private List<DataStatisticsVip> dataStatisticsVips;

    private LayoutInflater inflater;

    public StatisticsVipAdapter(Context context, List<DataStatisticsVip> dataStatisticsVips) {
        this.context = context;
        this.dataStatisticsVips = dataStatisticsVips;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        // The position must be below getCount(), or List.get throws IndexOutOfBoundsException.
        DataStatisticsVip statisticsVip = dataStatisticsVips.get(position);

        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.secondaryText));
        // Only the first ten characters of the date string are shown; a null or shorter string
        // makes this line throw.
        holder.dateView.setText(statisticsVip.getStatisticDate().substring(0, 10));

        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.secondaryText));
        // String.valueOf on a null Integer shows the text "null" rather than throwing.
        holder.nameView.setText(String.valueOf(statisticsVip.getRegistCount()));

        holder.resultView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        holder.resultView.setText(String.valueOf(statisticsVip.getVipUserCount()));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // without being added to it here.
        View view = inflater.inflate(R.layout.item_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return dataStatisticsVips == null ? 0 : dataStatisticsVips.size();
    }


    /**
     * Caches the three TextViews so each bind avoids searching the row's view tree again.
     */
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
