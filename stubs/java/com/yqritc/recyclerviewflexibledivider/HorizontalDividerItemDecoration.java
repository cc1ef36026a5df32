// Replacement for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration of the
// recyclerview-flexibledivider library (not served): horizontal lines between the rows of a list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    HorizontalDividerItemDecoration(Builder builder) {
        super(builder.context, builder.colorResId, builder.sizeResId, false);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
