/*
 * Hosts two tabs in a CommonTabLayout, each backed by a ClassEvaluateAppealFragment: the first tab
 * uses status 0, the second status 1. Both lists are built in onActivityCreated, after
 * onCreateView has bound tabLayout, and setTabData pairs titles with fragments by index, so the
 * two lists must keep the same length and order.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 班级评价申诉入口，分为待审核和申诉记录两个标签页
 */
public class ClassEvaluateAppealHomeFragment extends BaseFragment {

    @BindView(R.id.tlTabLayout)
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "待审核";
            }

            @Override
            public int getTabSelectedIcon() {
                // Icon id 0 is not a valid resource, so neither tab has an icon in either state.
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
                return "申诉记录";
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

        fragments = new ArrayList<>();
        fragments.add(ClassEvaluateAppealFragment.newInstance(0));
        fragments.add(ClassEvaluateAppealFragment.newInstance(1));

        // The fragments go into the frame_layout_content container through getActivity(), so the
        // activity must already be attached, as it is in onActivityCreated.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.frame_layout_content, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_appeal_home, container, false);
        bindViews(view);
        return view;
    }
}
