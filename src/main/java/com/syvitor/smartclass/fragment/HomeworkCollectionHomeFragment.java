/*
 * Hosts homework collection tabs in a CommonTabLayout, with one tab for the missing-hand-in
 * records backed by a HomeworkCollectionHistoryFragment. onCreateView binds the tab layout through
 * ButterKnife.bind. onActivityCreated then builds the tab entries and fragments, which must match
 * in length and order.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class HomeworkCollectionHomeFragment extends BaseFragment {

    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "缺交记录";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new HomeworkCollectionHistoryFragment());

        // With the activity and R.id.frameLayout, the tab layout itself shows the fragment at the
        // chosen tab's index in that container.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.frameLayout, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_collection_home, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

}
