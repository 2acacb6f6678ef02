/*
 * Supplies list rows drawn from several layouts. For each position, the subclass's getItemType
 * picks an index into layoutIds, and that index serves both as the list's view type and as the
 * layout YViewHolder2 inflates. getView fetches or builds a holder for that type, then passes it
 * with the item to convert. Because the list recycles rows by view type, a reused row already
 * carries the layout of its type.
 */
package com.cn.bravatix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 多样式的通用adapter,使用的时候实现抽象方法
 */
public abstract class YCommonAdapter2<T> extends BaseAdapter {


    protected final int[] layoutIds;
    protected List<T> items;
    protected Context context;

    public YCommonAdapter2(Context context, List<T> items, int[] layoutIds) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutIds;
    }

    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public abstract void convert(YViewHolder2 holder, T item);

    public YViewHolder2 getViewHolder(int pos, View convertView, ViewGroup parent, int itemType) {
        return YViewHolder2.getHolder(context, convertView, parent, itemType, layoutIds, pos);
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

    /**
     * Must return a value from 0 to layoutIds.length - 1; with three layouts that means 0, 1 or 2,
     * or the layout lookup goes out of bounds.
     */
    public abstract int getItemType(int pos);

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getViewTypeCount() {
        // 多样式个数
        return layoutIds.length;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        YViewHolder2 holder = getViewHolder(pos, convertView, parent, getItemViewType(pos));
        convert(holder, getItem(pos));
        return holder.getConvertView();
    }

}
