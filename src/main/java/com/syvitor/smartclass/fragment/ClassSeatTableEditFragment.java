/*
 * Sets up a draggable seat grid for editing: forty empty placeholder items are laid out five per
 * row, and an item touch helper lets the user drag them to new positions. onActivityCreated builds
 * the data and adapter and attaches the drag callback and helper to the recycler view. It then
 * turns on dragging in the adapter, registers a listener that logs each drag's start, moves and
 * end positions, and sets the adapter last.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.SeatTableQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;

import butterknife.BindView;

public class ClassSeatTableEditFragment extends BaseFragment {

    @BindView(R.id.rv_class_seat_table)
    RecyclerView recyclerView;

    SeatTableQuickAdapter adapter;

    ItemDragAndSwipeCallback dragAndSwipeCallback;
    ItemTouchHelper itemTouchHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayList<String> mData = new ArrayList<>();
        // Forty seats over five columns gives eight rows, so changing either number changes the
        // grid's shape.
        for (int i = 0; i < 40; i++) {
            mData.add("");
        }


        adapter = new SeatTableQuickAdapter(R.layout.item_class_seat_table_edit, mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The callback is built on the adapter, so the helper's drag events are routed to that
        // adapter.
        dragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LoggerHelper.logMessage("开始拖动：" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // from and to are adapter positions. In this 5-column grid, a move from 0 to 5
                // means one row straight down.
                LoggerHelper.logMessage("移动中：from = " + from + " to =" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LoggerHelper.logMessage("结束拖动：" + pos);
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_seat_table_edit, container, false);
        bindViews(view);
        return view;
    }
}
