/*
 * Base RecyclerView adapter that inflates every item from a single layout and leaves filling it to
 * the subclass's convert. onBindViewHolder tags each item view with its data, calls convert, and
 * then attaches the click and long-click listeners if they were set. The items list and the
 * listeners are public so that subclasses, such as the selection variant, can bind rows
 * themselves.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public List<T> items;

    public OnItemClickListener onItemClickListener;

    public OnItemLongClickListener onItemLongClickListener;

    private Context context;

    private int layoutId;

    public RecyclerViewAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void convert(RecyclerViewHolder holder, T item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layoutId.
        return RecyclerViewHolder.create(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final T item = items.get(position);
        // The item view is tagged with its data, so click handlers can read the item from the
        // view.
        holder.itemView.setTag(item);
        convert(holder, item);

        // Listeners are attached at bind time. One set after rows are bound reaches only rows
        // bound after that. The position passed on is the one captured at bind time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so other long-press
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * A null list is ignored and the old list stays. Otherwise the whole list is refreshed.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
