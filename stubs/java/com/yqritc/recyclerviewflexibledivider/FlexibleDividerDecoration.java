// Replacement for com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration of the
// recyclerview-flexibledivider library (not served): the divider of the given colour and size
// between items, for the horizontal and vertical decorations below.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    /** true: vertical lines between columns; false: horizontal lines between rows. */
    private final boolean vertical;

    FlexibleDividerDecoration(Context context, int colorResId, int sizeResId, boolean vertical) {
        // A colour resource must be given here; when none is set, the library instead falls back
        // to the theme's list divider.
        paint.setColor(ContextCompat.getColor(context, colorResId));
        size = context.getResources().getDimensionPixelSize(sizeResId);
        this.vertical = vertical;
    }

    /** Every item but the last is followed by a divider. */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // Only the last adapter item goes without a divider; the library also skips the whole last
        // row of a GridLayoutManager, and this stub does not.
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent, state)) {
            outRect.set(0, 0, vertical ? size : 0, vertical ? 0 : size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (vertical) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }

    abstract static class Builder<T extends Builder<T>> {
        final Context context;
        int colorResId;
        int sizeResId;

        Builder(Context context) {
            this.context = context;
        }

        public T colorResId(int colorResId) {
            this.colorResId = colorResId;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            this.sizeResId = sizeResId;
            return (T) this;
        }
    }
}
