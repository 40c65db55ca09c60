// Small stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the members the app uses,
// under the library's real names.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

/** Drag callbacks of BaseItemDraggableAdapter; positions are data indexes. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
