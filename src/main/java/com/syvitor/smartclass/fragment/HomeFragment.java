/*
 * Builds the home screen's swipeable tabs from the user view model's roles. A teacher gets a
 * whole-school page first, then each role adds one class page titled with its class name.
 * onCreateView binds the pager and tab strip. onActivityCreated, which comes after it, gets the
 * view model, builds the page and title lists, and hands them to a HomePageAdapter that the tab
 * strip follows through the pager.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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

public class HomeFragment extends BaseFragment {
    private UserViewModel userViewModel;

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    private HomePageAdapter pagerAdapter;

    /**
     * Parallel lists: index i in fragments is titled by index i in titles, which getItem and
     * getPageTitle rely on.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private void setupPages() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Example: a teacher with two roles gets three pages, the school page at 0 and class pages
        // at 1 and 2; a non-teacher with no roles gets an empty pager.
        if (userViewModel.isTeacher()) {
            // 第一个为全校信息
            fragments.add(new SchoolHomeFragment());
            titles.add("全校");
        }
        // 剩下的为班级信息
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            String classId = userViewModel.getRoleAt(i).getClassid();
            String className = userViewModel.getRoleClassName(i);
            fragments.add(ClassHomeFragment.newInstance(classId, className));
            titles.add(className);
        }
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        pagerAdapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);
        setupPages();
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // pager's adapter titles.
        slidingTabLayout.setIndicatorWidthEqualTitle(true);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Serves pages straight from the lists built in setupPages; getItem returns the same stored
     * instance for a position every time.
     */
    public class HomePageAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;
        List<String> titles;

        public HomePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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
            return titles.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
