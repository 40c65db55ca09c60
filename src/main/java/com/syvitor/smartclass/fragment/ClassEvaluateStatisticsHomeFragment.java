/*
 * The top-level statistics screen has two tabs, student performance and class statistics, and each
 * tab is backed by a container fragment. After the activity is created, initTabs builds the tab
 * entries and the fragments in matching order. It hands both to CommonTabLayout, which switches
 * between the fragments inside the R.id.fl_student container.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class ClassEvaluateStatisticsHomeFragment extends BaseFragment {
    CommonTabLayout tabLayout;
    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    /**
     * The tab entry at each index is paired with the fragment at the same index, so the two lists
     * must be kept in the same order and have the same length.
     */
    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(createTabEntity("学生表现"));
        tabEntities.add(createTabEntity("班级统计"));
        fragments = new ArrayList<>();
        fragments.add(new ClassEvaluateStatisticsStudentContainerFragment());
        fragments.add(new ClassEvaluateStatisticsClassContainerFragment());
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_student, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // tabLayout has already been bound in onCreateView at this point.
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_statistics_home, container, false);
        bindViews(view);
        return view;
    }
}
