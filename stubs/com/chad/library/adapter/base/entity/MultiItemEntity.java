package com.chad.library.adapter.base.entity;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad, not served
 * by Maven Central): an item that says which of a BaseMultiItemQuickAdapter's layouts shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
