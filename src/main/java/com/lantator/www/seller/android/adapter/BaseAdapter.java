/*
 * RecyclerView adapter base that adds optional header and footer views around the subclass's rows
 * and converts adapter positions into data indices. When set, the header is position 0 and the
 * footer is the last position; both get fixed negative view types, so subclasses keep type 0 for
 * data rows. Subclasses supply onCreateHolder, onBindHolder and getCount, and the base handles the
 * item count, type routing, the header and footer holders, and row click dispatch.
 */
package com.lantator.www.seller.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView适配器基类：可选的头部（位置0）和尾部（数据之后），以及数据行的点击事件。
 * 子类只处理数据行，收到的位置为数据下标。
 */
public abstract class BaseAdapter<VH extends BaseAdapter.Holder> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    /**
     * The values are negative so they never clash with type 0, which getItemViewType returns for
     * data rows.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    private View headerView;
    private View footerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View parent, int dataIndex);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, int dataIndex);

    /**
     * 数据行数（不含头尾）
     */
    public abstract int getCount();

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing a header shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 行当前对应的数据下标（减去头部），点击时读取，增删后也准确
     */
    protected int getDataIndex(RecyclerView.ViewHolder holder) {
        // With a header set, adapter position 3 is data index 2.
        return holder.getAdapterPosition() - (headerView == null ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // Example: 5 data rows with both a header and a footer give 7 items.
        return getCount() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // With 5 rows plus a header and a footer, position 6 is the footer.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Subclasses therefore always receive viewType 0 in onCreateHolder.
        return 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? headerView : footerView;
            // 头尾布局由 View.inflate(..., null) 得来，没有布局参数时占满宽度
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new Holder(view);
        }
        return onCreateHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Header and footer views are supplied by the caller and are never rebound here.
        if (getItemViewType(position) != 0) {
            return;
        }
        // The unchecked cast holds because every holder that is not a header or footer was created
        // by onCreateHolder.
        onBindHolder((VH) holder, position - (headerView == null ? 0 : 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 监听器在点击时读取，绑定之后才设置的也有效
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getDataIndex(holder));
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
