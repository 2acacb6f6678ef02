/*
 * RecyclerView adapter that marks one row as selected. After convert, each row gets bindSelected
 * when its position equals selectedPosition and bindUnselected otherwise. The default of -1
 * matches no row.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class RecyclerViewAdapter2Select<T> extends RecyclerViewAdapter<T> {

    private int selectedPosition = -1;

    public RecyclerViewAdapter2Select(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    /**
     * Replaces the parent's binding and attaches only the click listener, so long-click listeners
     * set on this adapter are never attached.
     */
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final T item = items.get(position);
        holder.itemView.setTag(item);
        convert(holder, item);
        if (selectedPosition == position) {
            bindSelected(holder, item);
        } else {
            bindUnselected(holder, item);
        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    /**
     * Does not refresh the rows. The caller must notify the adapter before the new selection is
     * drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public abstract void bindSelected(RecyclerViewHolder holder, final T item);

    public abstract void bindUnselected(RecyclerViewHolder holder, final T item);

}
