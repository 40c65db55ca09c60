package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.SchoolEvaluateClassInfoQuickAdapter;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole-school tab of the evaluation statistics: the ranking of all classes of the school. Like the
 * class tab beside it, it is a plain fragment and nothing in it fills the list yet.
 */
public class SchoolEvaluateStatisticSchoolFragment extends Fragment {
    /**
     * Set in onCreateView, and null before that runs.
     */
    RecyclerView recyclerView;

    SchoolEvaluateClassInfoQuickAdapter adapter;
    /**
     * The adapter holds this list. Nothing in this class adds to it, so the list stays empty.
     */
    private final List<SCSchoolEvaluateStatistics> statistics = new ArrayList<>();

    private void initAdapter() {
        adapter = new SchoolEvaluateClassInfoQuickAdapter(R.layout.item_school_evaluate_classinfo, statistics);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView is already found.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_school_evaluate_statistic_school, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }
}
