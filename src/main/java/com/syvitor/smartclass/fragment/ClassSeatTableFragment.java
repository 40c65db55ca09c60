/*
 * Displays one class's seat table as a grid of fifty placeholder cells, five per row.
 * onActivityCreated runs after onCreateView has inflated and bound the recycler view. It builds
 * the list, the adapter and a grid layout manager, adds a spacing decoration with an argument of
 * 20, and sets the adapter.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassSeatTableQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ClassSeatTableFragment extends BaseFragment {

    @BindView(R.id.rv_class_seat_table)
    RecyclerView recyclerView;

    ClassSeatTableQuickAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {
        List<String> mData = new ArrayList<>();
        // Fifty items over five columns gives ten rows.
        for (int i = 0; i < 50; i++) {
            mData.add("");
        }

        // Every item is an empty string, so each cell is drawn from item_class_seat_table with no
        // per-seat text.
        adapter = new ClassSeatTableQuickAdapter(R.layout.item_class_seat_table, mData);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridLayoutRightBottomItemDecoration(20));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_seat_table, container, false);
        bindViews(view);
        return view;
    }
}
