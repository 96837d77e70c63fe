// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): the item type of a multi-type row.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
