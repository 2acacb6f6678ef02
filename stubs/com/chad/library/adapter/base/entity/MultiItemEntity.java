// Stands in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad), not served
// by Maven Central: an item that tells a multi-type adapter which layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
