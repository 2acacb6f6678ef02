/*
 * Fills the headers and the items of a sticky-header grid from the same list. The subclass
 * supplies bindView to fill a header view and headerIdFor to map an item to its header's id.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;
import com.cn.bravatix.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

/**
 * Grid adapter with sticky headers. Items use layoutId and headers use headerLayoutId, and both are
 * filled from the same item type.
 */
public abstract class StickyGridHeaderAdapter<T> extends YCommonAdapter<T> implements StickyGridHeadersSimpleAdapter {

    private int headerLayoutId;

    public StickyGridHeaderAdapter(Context context, List<T> list, int layoutId, int headerLayoutId) {
        super(context, list, layoutId);
        this.headerLayoutId = headerLayoutId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header view is recycled through YViewHolder with the header layout. The item at this
        // position is then bound into it.
        YViewHolder viewHolder = YViewHolder.getHolder(context, convertView, parent, headerLayoutId, position);
        bindView(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    @Override
    public long getHeaderId(int position) {
        // Positions whose items map to the same id are grouped under one header by the
        // sticky-header grid.
        return headerIdFor(items.get(position));
    }

    public abstract void bindView(YViewHolder viewHolder, T item);

    public abstract long headerIdFor(T item);

}
