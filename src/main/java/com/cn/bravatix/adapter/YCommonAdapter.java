/*
 * Supplies list rows built from one layout. getView asks YViewHolder for a holder, which inflates
 * the layout for a fresh row or reads back the holder stored on a recycled row. It then passes
 * that holder and the item at the position to the subclass's convert to fill in. The items list
 * backs getCount and getItem, and setItems swaps it and refreshes the list.
 */
package com.cn.bravatix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class YCommonAdapter<T> extends BaseAdapter {

    protected final int layoutId;
    protected List<T> items;
    protected Context context;

    public YCommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        // A null list is ignored, so the previous items and rows stay shown.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public abstract void convert(YViewHolder holder, T item);

    public YViewHolder getViewHolder(int pos, View convertView, ViewGroup parent) {
        return YViewHolder.getHolder(context, convertView, parent, layoutId, pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        YViewHolder holder = getViewHolder(pos, convertView, parent);
        convert(holder, getItem(pos));
        return holder.getConvertView();
    }
}
