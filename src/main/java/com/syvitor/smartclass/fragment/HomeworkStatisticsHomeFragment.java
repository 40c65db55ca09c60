/*
 * Hosts the homework statistics screen as a tab bar. One tab titled "作业质量" with no icons is paired
 * with one HomeworkStatisticsSingleFragment, and CommonTabLayout places the selected fragment in
 * R.id.content_layout. The tabs are built in onActivityCreated, after onCreateView has bound
 * tabLayout.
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

public class HomeworkStatisticsHomeFragment extends BaseFragment {
    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    CommonTabLayout tabLayout;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        // Returning 0 for both icons gives a text-only tab.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "作业质量";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });


        // Tab entries and fragments are matched by index, so both lists must stay the same length.
        fragments = new ArrayList<>();
        fragments.add(new HomeworkStatisticsSingleFragment());
        tabLayout.setTabData(tabEntities, getActivity(), R.id.content_layout, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_statistics_home, container, false);
        bindViews(rootView);
        return rootView;
    }
}
