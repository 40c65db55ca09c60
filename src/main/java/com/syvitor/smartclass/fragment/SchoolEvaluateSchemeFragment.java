/*
 * Shows two tabs, each a SchoolSystemLookFragment for the school id passed in the arguments.
 * newInstance stores the id under "schoolid", and onCreate reads it back into schoolId. onCreate
 * runs before onActivityCreated, so initTabs has the value when it creates the child fragments.
 * The tab layout then shows the selected child in fl_school_evaluate_scheme.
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
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.viewmodel.SchoolSystemViewModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class SchoolEvaluateSchemeFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    /**
     * The argument is stored under the "schoolid" key and read back in onCreate as the school id.
     */
    public static SchoolEvaluateSchemeFragment newInstance(String username){
        SchoolEvaluateSchemeFragment fragment = new SchoolEvaluateSchemeFragment();
        Bundle args = new Bundle();
        args.putString("schoolid", username);
        fragment.setArguments(args);
        return fragment;
    }

    private void initTabs() {
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles and fragments are paired by index. Both children get the same schoolId and differ
        // only in their first argument.
        tabEntities.add(createTabEntity("小学部"));
        fragments.add(SchoolSystemLookFragment.newInstance(Constant.loginToken, schoolId));
        tabEntities.add(createTabEntity("初中部"));
        fragments.add(SchoolSystemLookFragment.newInstance(Constant.loginUserId, schoolId));
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_school_evaluate_scheme, fragments);
    }

    /**
     * Stays "" when the fragment has no arguments. If arguments exist without the key,
     * Bundle.getString returns null and overwrites it.
     */
    private String schoolId = "";
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SchoolSystemViewModel viewModel = getViewModel(SchoolSystemViewModel.class);
        initTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            schoolId = bundle.getString("schoolid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_scheme, container, false);
        bindViews(view);
        return view;
    }
}
