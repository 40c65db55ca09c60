/*
 * Pages through honor records one class at a time: a view pager with one page per role of the
 * current user, titled by that role's class name, and a sliding tab strip bound to the pager. Each
 * page is a records fragment for the role's class id with type 1. The adapter reads counts and
 * titles live from the user view model, so it must be created after that model is fetched.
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

public class ClassEvaluateHonorListFragment extends BaseFragment {
    UserViewModel userViewModel;

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    ClassEvaluateHonorListPageAdapter pageAdapter;

    /**
     * A FragmentPagerAdapter keeps created pages in the given fragment manager, so getItem runs
     * only for a position that has no stored fragment yet.
     */
    private class ClassEvaluateHonorListPageAdapter extends FragmentPagerAdapter {

        public ClassEvaluateHonorListPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero roles gives an empty pager with no tabs.
            return userViewModel.getRoleCount();
        }

        @Override
        public Fragment getItem(int i) {
            return ClassEvaluateHonorRecordsFragment.newInstance(userViewModel.getRoleAt(i).getClassid(), 1);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return userViewModel.getRoleClassName(position);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);

        pageAdapter = new ClassEvaluateHonorListPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_honor_list, container, false);
        bindViews(view);
        return view;
    }
}
