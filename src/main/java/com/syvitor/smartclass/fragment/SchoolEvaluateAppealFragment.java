/*
 * Builds a two-tab screen of appeal lists: the first tab shows list status 0 (pending review) and
 * the second status 1 (records). Tab titles and fragments go in matching order to the tab layout,
 * which swaps the fragments in the view_pager container.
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

public class SchoolEvaluateAppealFragment extends BaseFragment {
    CommonTabLayout tabLayout;
    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> tabFragments;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        // Icon ids of 0 give the tab no icon; only the title is shown.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "待审核";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "申诉记录";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabFragments = new ArrayList<>();
        // Fragment order must match tabEntities: index 0 is the pending tab and index 1 the
        // records tab.
        tabFragments.add(SchoolEvaluateAppealListFragment.newInstance(0));
        tabFragments.add(SchoolEvaluateAppealListFragment.newInstance(1));
        // The container id and fragment list let the tab layout switch the shown fragment when a
        // tab is selected.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.view_pager, tabFragments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_appeal, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so tabLayout is already bound.
        initTabs();
    }
}
