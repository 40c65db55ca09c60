/*
 * Builds one swipeable page per role of the current user, each a ClassLeaveFragment for that
 * role's class id, with a sliding tab strip tied to the pager. onActivityCreated fills the
 * fragment list once. The inner adapter reads that list for pages and, at the same position, reads
 * titles from the user view model. With no roles the pager has no pages.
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

public class ClassLeaveContainerFragment extends BaseFragment {

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;


    private UserViewModel userViewModel;

    private List<Fragment> fragments;
    private ClassLeavePageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);
        fragments = new ArrayList<>();
        // Page i and its title both come from role i, so the list order must follow getRoleAt
        // order.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            ClassLeaveFragment fragment = ClassLeaveFragment.newInstance(userViewModel.getRoleAt(i).getClassid());
            fragments.add(fragment);
        }

        // The child fragment manager is used because the pages live inside this fragment.
        pageAdapter = new ClassLeavePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The tab strip takes its titles from the pager's adapter, so setAdapter must come before
        // this call.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_class_leave_container, container, false);
        bindViews(view);
        return view;
    }

    private class ClassLeavePageAdapter extends FragmentPagerAdapter {

        public ClassLeavePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return userViewModel.getRoleClassName(position);
        }
    }

}
