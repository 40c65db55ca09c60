/*
 * Hosts two tabs, entry records and event entry, and lets CommonTabLayout switch between their
 * fragments inside R.id.fragmentContent. Titles and fragments are paired by list index, so the
 * first title shows the history fragment and the second the entry form.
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

/*录入记录和事件录入页*/
public class ClassEvaluateEntryHomeFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    /**
     * Both lists must keep the same length and order, since setTabData matches title i to fragment
     * i.
     */
    private void setupTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(createTabEntity("录入记录"));
        tabEntities.add(createTabEntity("事件录入"));

        fragments = new ArrayList<>();
        fragments.add(new ClassEvaluateEntryHistoryFragment());
        fragments.add(new ClassEvaluateEntryFragment());

        tabLayout.setTabData(tabEntities, getActivity(), R.id.fragmentContent, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are set up after onCreateView has bound the views, since setupTabs uses tabLayout.
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_class_evaluate_entry_home, container, false);
        bindViews(root);
        return root;
    }
}
