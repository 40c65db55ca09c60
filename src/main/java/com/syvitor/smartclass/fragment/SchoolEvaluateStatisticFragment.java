/*
 * Shows a two-tab statistics screen: one tab for the whole school and one for a class, each backed
 * by a child fragment placed in fl_school_evaluate_statistic. initTabs runs from
 * onActivityCreated, after onCreateView has bound tabLayout. It builds the tab titles and the
 * fragments in matching order, so setTabData can pair them by index.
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

public class SchoolEvaluateStatisticFragment extends BaseFragment {
    CommonTabLayout tabLayout;


    private void initTabs(){
        tabEntities = new ArrayList<>();
        // The titles are "whole school" and "class". Both icon methods return 0, so no icon
        // resource is given for either state.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "全校";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "班级";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        // Index 0 holds the whole-school fragment for the first tab, and index 1 holds the class
        // fragment for the second tab.
        fragments = new ArrayList<>();
        fragments.add(new SchoolEvaluateStatisticSchoolFragment());
        fragments.add(new SchoolEvaluateStatisticClassFragment());
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_school_evaluate_statistic, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    /**
     * Both lists are filled in initTabs, and their order is the tab order.
     */
    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_statistic, container, false);
        bindViews(view);
        return view;
    }
}
