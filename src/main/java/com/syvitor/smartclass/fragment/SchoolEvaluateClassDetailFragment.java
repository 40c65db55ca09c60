/*
 * Builds the class-detail tabs from the user's role: a class tab is added only for a master or a
 * student, and a school tab is always added. Tab entries and fragments are appended in the same
 * order and handed to the tab layout, which swaps them in the content container.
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

public class SchoolEvaluateClassDetailFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    UserViewModel userViewModel;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        // Other roles get a single school tab; masters and students get two tabs, class first.
        if (userViewModel.isMaster() || userViewModel.isStudent()) {
            tabEntities.add(createTabEntity("本班"));
            fragments.add(new SchoolEvaluateClassDetailUserFragment());
        }
        tabEntities.add(createTabEntity("全校"));
        fragments.add(new SchoolEvaluateClassDetailSchoolFragment());
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_class_detail_content, fragments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_class_detail, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initTabs, which reads the role from this view model.
        userViewModel = getViewModel(UserViewModel.class);
        initTabs();
    }
}
