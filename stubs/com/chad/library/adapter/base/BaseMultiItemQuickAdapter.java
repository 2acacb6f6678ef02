package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.github.CymChad, not
 * served by Maven Central): each item is shown in the layout added for its item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        return item == null ? super.getItemViewType(position) : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            // Throws for an unadded type; the library passes a not-found layout id on and fails
            // inflating it.
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return layout;
    }
}
