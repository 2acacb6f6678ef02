/*
 * Adapter for lists and grids that marks one row as selected. getView reuses or creates the row
 * holder, fills it with convert and then calls bindSelected on the row at selectedPosition and
 * bindUnselected on every other row. The default of -1 means that no row is selected.
 */
package com.cn.melritia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.bravatix.adapter.YViewHolder;

import java.util.List;

public abstract class YCommonAdapter2Select<T> extends YCommonAdapter<T> {

    private int selectedPosition = -1;

    public YCommonAdapter2Select(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw the list. The caller must notify the adapter that its data changed before
     * the new selection appears.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position));
        // Both branches are needed because a recycled row may have been the selected one and must
        // have that styling cleared.
        if (selectedPosition == position) {
            bindSelected(viewHolder, getItem(position));
        } else {
            bindUnselected(viewHolder, getItem(position));
        }
        return viewHolder.getConvertView();
    }

    public abstract void bindSelected(YViewHolder viewHolder, T item);

    public abstract void bindUnselected(YViewHolder viewHolder, T item);

}
