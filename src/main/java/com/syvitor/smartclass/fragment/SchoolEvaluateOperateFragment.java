/*
 * Builds a tabbed screen of school evaluation event pages. Each tab title is paired by index with
 * a child fragment, and the tab layout shows the selected fragment in the
 * fl_school_evaluate_operate container. The two record tabs are always added, and a third entry
 * tab is added only when the user view model reports school duty. onActivityCreated fetches that
 * view model before building the tabs, because initTabs reads it.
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
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class SchoolEvaluateOperateFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    private UserViewModel userViewModel;

    /**
     * setTabData pairs tabEntities and fragments by position, so both lists must grow in step:
     * each add of a title is followed by the add of its fragment. The result is three tabs with
     * school duty and two without.
     */
    private void initTabs() {
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        tabEntities.add(createTabEntity("小学部事件记录"));
        fragments.add(new PrimarySchoolEvaluateOperateRecordFragment());
        tabEntities.add(createTabEntity("初中部事件记录"));
        fragments.add(new SchoolEvaluateOperateRecordFragment());
        // The third tab is the event entry page, shown only when isSchoolDuty() is true.
        if (userViewModel.isSchoolDuty()) {
            tabEntities.add(createTabEntity("事件录入"));
            fragments.add(new SchoolEvaluateOperateEditFragment());
        }


        // tabLayout must already be set when this runs; it is called from onActivityCreated, after
        // onCreateView has bound the views.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_school_evaluate_operate, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before initTabs, which calls isSchoolDuty() on it.
        userViewModel = getViewModel(UserViewModel.class);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_operate, container, false);
        bindViews(view);
        return view;
    }
}
