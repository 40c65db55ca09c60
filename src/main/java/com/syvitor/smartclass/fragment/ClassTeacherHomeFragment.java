/*
 * Pages through one ClassTeacherFragment per role of the current user, with a sliding tab strip
 * above the pager. onCreateView binds viewPager and slidingTabLayout. onActivityCreated reads the
 * roles from the UserViewModel, builds the page list and attaches the pager adapter. The adapter
 * takes its count and titles from that view model and its pages from the list.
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

public class ClassTeacherHomeFragment extends BaseFragment {
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    private UserViewModel userViewModel;
    private List<Fragment> fragments;
    private ClassTeacherPageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);

        fragments = new ArrayList<>();
        // Index i of fragments matches role i, which getItem and getPageTitle both rely on.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            String classid = userViewModel.getRoleAt(i).getClassid();
            fragments.add(ClassTeacherFragment.newInstance(classid));
        }
        // The child fragment manager keeps the class pages nested under this fragment.
        pageAdapter = new ClassTeacherPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter is set first.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_teacher_home, container, false);
        bindViews(view);
        return view;
    }


    private class ClassTeacherPageAdapter extends FragmentPagerAdapter {

        public ClassTeacherPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This equals fragments.size() only while the role count is unchanged since
            // onActivityCreated built the list.
            return userViewModel.getRoleCount();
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
