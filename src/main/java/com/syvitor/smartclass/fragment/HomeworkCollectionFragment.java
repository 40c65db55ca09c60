/*
 * Sets up the two grids of the homework collection screen: students in three columns and subjects
 * in four. Each grid has a GridLayoutRightBottomItemDecoration(8) and an adapter over a new empty
 * list. onCreateView binds both RecyclerViews, and onActivityCreated, which comes after, builds
 * the grids, so the views exist when setupRecyclerViews uses them.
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
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCollectionFragment extends BaseFragment {
    /**
     * Assigned by HomeworkCollectionFragment_ViewBinding; they must be set before
     * setupRecyclerViews runs.
     */
    RecyclerView rvStudent;
    RecyclerView rvSubject;

    PickerStudentsQuickAdapter studentAdapter;
    ShowClassQuickAdapter subjectAdapter;

    private void setupRecyclerViews() {
        List<String> subjects = new ArrayList<>();
        subjects.add("1");
        subjects.add("1");
        subjects.add("1");
        subjects.add("");
        // Three students per row.
        GridLayoutManager studentLayoutManager = new GridLayoutManager(getActivity(), 3);
        studentAdapter = new PickerStudentsQuickAdapter(R.layout.item_picker_students,
                new ArrayList<>());
        rvStudent.setLayoutManager(studentLayoutManager);
        rvStudent.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvStudent.setAdapter(studentAdapter);

        subjectAdapter = new ShowClassQuickAdapter(R.layout.item_show_class,
                new ArrayList<>());
        // Four subjects per row.
        GridLayoutManager subjectLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvSubject.setLayoutManager(subjectLayoutManager);
        rvSubject.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSubject.setAdapter(subjectAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_collection, container,
                false);
        bindViews(view);
        return view;
    }
}
