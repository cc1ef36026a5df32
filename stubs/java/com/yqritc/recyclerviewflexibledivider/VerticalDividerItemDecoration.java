// Replacement for com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration of the
// recyclerview-flexibledivider library (not served): vertical lines between the columns of a list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    VerticalDividerItemDecoration(Builder builder) {
        super(builder.context, builder.colorResId, builder.sizeResId, true);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
