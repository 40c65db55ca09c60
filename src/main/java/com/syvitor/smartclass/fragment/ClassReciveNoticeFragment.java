/*
 * Shows received notices as swipeable pages, one for each role the user view model reports, with a
 * sliding tab strip above the pager. onActivityCreated builds one content fragment per role from
 * that role's class id. It then attaches a pager adapter backed by the child fragment manager and
 * links the tab strip to the pager. The adapter takes pages from the fragment list but takes the
 * page count and titles from the user view model, so both must describe the same roles in the same
 * order.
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

import butterknife.BindView;

public class ClassReciveNoticeFragment extends BaseFragment {
    @BindView(R.id.vp_notice_class)
    ViewPager viewPager;
    @BindView(R.id.tab_notice_class)
    SlidingTabLayout slidingTabLayout;

    List<Fragment> fragments;
    private UserViewModel userViewModel;
    private ClassReciveNoticeFragmentPageAdapter pageAdapter;

    private class ClassReciveNoticeFragmentPageAdapter extends FragmentPagerAdapter {
        public ClassReciveNoticeFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int i) {
            return userViewModel.getRoleClassName(i);
        }

        @Override
        public int getCount() {
            return userViewModel.getRoleCount();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);

        fragments = new ArrayList<>();
        // Position i here is role i, matching getPageTitle(i). With zero roles the list stays
        // empty and the pager has no pages.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            String classId = userViewModel.getRoleAt(i).getClassid();
            fragments.add(ClassNoticeContentFragment.newInstance(classId));
        }

        pageAdapter = new ClassReciveNoticeFragmentPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // Keeps every role's page alive while swiping. With one or zero roles, ViewPager falls
        // back to its default limit of 1.
        viewPager.setOffscreenPageLimit(userViewModel.getRoleCount());
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_recive_notice, container, false);
        bindViews(view);
        return view;
    }
}
