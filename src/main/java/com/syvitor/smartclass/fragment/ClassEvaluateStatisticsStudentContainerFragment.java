/*
 * Pages through one student statistics fragment for each role of the current user. Each fragment
 * is built with that role's class id, and its tab title is the role's class name.
 * onActivityCreated fills the fragments list. The inner pager adapter then reads that list by
 * position, while taking its count and titles from the user view model, so the list size must
 * match getRoleCount.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateStatisticsStudentContainerFragment extends BaseFragment {
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    private UserViewModel userViewModel;
    List<Fragment> fragments;
    private ClassEvaluateStatisticsStudentContainerPageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);

        fragments = new ArrayList<>();
        // One page is added per role. Two roles with the same class id produce two pages for that
        // class.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            String classid = userViewModel.getRoleAt(i).getClassid();
            fragments.add(ClassEvaluateStatisticsStudentFragment.newInstance(classid));
        }

        pageAdapter = new ClassEvaluateStatisticsStudentContainerPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The offscreen limit equals the role count, so the pager keeps every page alive and none
        // is rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(userViewModel.getRoleCount());
        // The sliding tab bar reads its titles from the pager's adapter, so this call must come
        // after setAdapter.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_statistics_student_container, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Serves the fragments that were built in advance. The count and titles come from the user
     * view model, so the indices line up with the fragments list.
     */
    private class ClassEvaluateStatisticsStudentContainerPageAdapter extends FragmentPagerAdapter {
        public ClassEvaluateStatisticsStudentContainerPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return userViewModel.getRoleCount();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the page is not already held by the child
            // fragment manager, so the stored instance is used at most once for each position.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return userViewModel.getRoleClassName(position);
        }
    }
}
