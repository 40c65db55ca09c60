/*
 * Builds the tabs only once the activity exists. onCreateView inflates the layout and binds
 * tabLayout, then onActivityCreated fetches the UserViewModel, whose role check decides whether
 * the second tab is added.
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

/**
 * Shows a call list tab and, only when isTeacher() holds, a second tab for sending calls.
 */
public class ClassTeacherSummonsFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    /**
     * tabEntities and fragments are filled in pairs, so entry i of each describes the same tab;
     * setTabData matches them by position.
     */
    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    private UserViewModel userViewModel;

    private void initTabs() {
        // Fresh lists are made each time initTabs runs, so a repeated call does not stack
        // duplicate tabs.
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();
        tabEntities.add(createTabEntity("呼叫列表"));
        fragments.add(new ClassSummonsContainerFragment());
        if (userViewModel.isTeacher()) {
            tabEntities.add(createTabEntity("发送呼叫"));
            fragments.add(new ClassSummonsEditFragment());
        }
        // Tab content is swapped into R.id.fl_summons_content of the activity, so that container must
        // exist in the host layout.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_summons_content, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is fetched before initTabs, which calls isTeacher() on it.
        userViewModel = getViewModel(UserViewModel.class);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_teacher_summons, container, false);
        bindViews(view);
        return view;
    }
}
