/*
 * Builds RecyclerView dividers with the flexible-divider library, taking colour and thickness from
 * resource ids. Both public factories pass vertical=false, so they always return horizontal
 * dividers between rows.
 */
package com.lantator.www.seller.android.viewCustomer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lantator.www.seller.android.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

public class DefaultItemDecoration {
    public static RecyclerView.ItemDecoration getDefault(Context context) {
        // Gives a thin line in the divider colour.
        return getItemDecoration(context, R.color.dividerColor, R.dimen.default_1_px, false);
    }

    public static RecyclerView.ItemDecoration getNormal(Context context) {
        // A transparent divider, so it only adds spacing between items.
        return getItemDecoration(context, R.color.transparent, R.dimen.normal_divider, false);
    }

    /**
     * @param color  颜色
     * @param size   大小
     * @param vertical       是否是垂直分割线
     */
    private static RecyclerView.ItemDecoration getItemDecoration(Context context, int color, int size, boolean vertical) {
        // The builder resolves color and size as resource ids, not as raw colour or pixel values.
        return vertical ? new VerticalDividerItemDecoration.Builder(context)
                .colorResId(color)
                .sizeResId(size)
                .build()
                :
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(color)
                        .sizeResId(size)
                        .build();
    }
}
