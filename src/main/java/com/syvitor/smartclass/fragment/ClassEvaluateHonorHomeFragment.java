/*
 * Shows a top tab bar for honors: every user gets the honor list tab, and a class master also gets
 * a verification tab. onActivityCreated fetches the user view model and then initTabs builds the
 * tab titles and their fragments side by side. It hands both to the tab layout, which switches
 * them inside fl_honorcontainer.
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
 * Hosts the honor list and, for a class master, a verification tab as well.
 */
public class ClassEvaluateHonorHomeFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    UserViewModel userViewModel;

    /**
     * tabEntities and fragments are filled in lockstep so index i of each belongs together: one
     * entry for most users, two for a master.
     */
    private void initTabs() {
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        tabEntities.add(createTabEntity("荣誉列表"));
        fragments.add(new ClassEvaluateHonorListFragment());
        if(userViewModel.isMaster()) {
            tabEntities.add(createTabEntity("荣誉审核"));
            fragments.add(new ClassEvaluateHonorVerifyFragment());
        }

        // This overload takes the activity, the container id and the fragment list, so the tab
        // layout itself adds and switches the fragments in fl_honorcontainer.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_honorcontainer, fragments);
    }

    /**
     * The view model must be in place before initTabs, which reads the master flag.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_honor_home, container, false);
        bindViews(view);
        return view;
    }
}
