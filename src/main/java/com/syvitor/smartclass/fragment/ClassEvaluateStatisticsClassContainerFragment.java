/*
 * Shows one statistics page per class role of the current user, as tabs over a pager. Unlike the
 * rule home screen, it keeps no page list. The adapter reads the role count, creates each page
 * from its role's class id when asked, and takes titles from the role class names, all through the
 * user view model set in onActivityCreated.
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

public class ClassEvaluateStatisticsClassContainerFragment extends BaseFragment {
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    UserViewModel userViewModel;
    ClassEvaluateStatisticsClassContainerPageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must be set before the adapter is attached, because every adapter method
        // reads it.
        userViewModel = getViewModel(UserViewModel.class);

        pageAdapter = new ClassEvaluateStatisticsClassContainerPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_statistics_class_container, container, false);
        bindViews(view);
        return view;
    }

    private class ClassEvaluateStatisticsClassContainerPageAdapter extends FragmentPagerAdapter {
        public ClassEvaluateStatisticsClassContainerPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With zero roles the pager has no pages.
            return userViewModel.getRoleCount();
        }

        @Override
        public Fragment getItem(int position) {
            // A fragment is created only when the pager asks for a position. FragmentPagerAdapter
            // reuses one already stored under that position's tag instead of calling this again.
            return ClassEvaluateStatisticsClassFragment
                    .newInstance(userViewModel.getRoleAt(position).getClassid());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return userViewModel.getRoleClassName(position);
        }
    }
}
