/*
 * Shows leave screens behind a tab strip whose tabs depend on the user's role. initTabs builds tab
 * labels and fragments as two parallel lists and hands both to the tab layout, which places the
 * chosen fragment into the fragment container. onActivityCreated fetches the user view model first
 * because initTabs reads it.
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
 * The number of tabs depends on the user: one tab always, three only for a class master.
 */
public class ClassLeaveApprovalFragment extends BaseFragment {

    CommonTabLayout commonTabLayout;

    private UserViewModel userViewModel;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    /**
     * Each label must be added together with its fragment, so index i of tabEntities names index i
     * of fragments.
     */
    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(createTabEntity("\u8bf7\u5047\u8bb0\u5f55"));

        fragments = new ArrayList<>();
        fragments.add(new ClassLeaveContainerFragment());

        if (userViewModel.isMaster()) {
            tabEntities.add(createTabEntity("\u8bf7\u5047\u5ba1\u6279"));
            fragments.add(new ClassLeaveApplyFragment());

            tabEntities.add(createTabEntity("\u6dfb\u52a0\u8bb0\u5f55"));
            fragments.add(new ClassLeaveEditFragment());
        }

        // The activity is passed so the tab layout can show the fragment for the selected tab
        // inside R.id.fragmentContainer.
        commonTabLayout.setTabData(tabEntities, getActivity(), R.id.fragmentContainer, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);

        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_class_leave_approval, container, false);
        bindViews(view);
        return view;
    }
}
