/*
 * A draggable list adapter over string items: rows inflate from the given layout, and
 * drag-to-reorder support comes from BaseItemDraggableAdapter.
 */
package com.syvitor.smartclass.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeatTableQuickAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public SeatTableQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
