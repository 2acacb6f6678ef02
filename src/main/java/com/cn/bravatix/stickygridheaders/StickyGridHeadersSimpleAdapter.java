/*
 * Adds to ListAdapter the two calls a sticky-header grid makes per position: the group key and
 * that group's header view.
 */
package com.cn.bravatix.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A grid adapter whose items are grouped under headers: items with the same header id share one
 * header, built by {@link #getHeaderView}.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
