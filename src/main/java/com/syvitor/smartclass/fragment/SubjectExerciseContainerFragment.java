/*
 * Builds a pager of exercise-record pages with one page per role held by UserViewModel, and a
 * sliding tab strip whose titles come from the same view model. onCreateView inflates and binds
 * the pager and tab views; onActivityCreated then builds the page list and attaches the adapter.
 * Page i, its fragment and its title all come from role index i, so the three stay aligned. With
 * no roles the pager has no pages.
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

public class SubjectExerciseContainerFragment extends BaseFragment {

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    private List<Fragment> fragments;

    private UserViewModel userViewModel;

    SubjectExercisePageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);

        fragments = new ArrayList<>();
        // Each page gets the class id of role i; the loop runs getRoleCount() times, so there is
        // one page for each role.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            SubjectExerciseRecordFragment fragment = SubjectExerciseRecordFragment.newInstance(
                    userViewModel.getRoleAt(i).getClassid());
            fragments.add(fragment);
        }

        // The child fragment manager scopes the pages to this fragment; the tab strip is attached
        // after the adapter so it can read the page count and titles.
        pageAdapter = new SubjectExercisePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_exercise_container, container, false);
        bindViews(view);
        return view;
    }


    /**
     * Reads the fragments list built in onActivityCreated; a FragmentPagerAdapter calls getItem
     * only for a page not yet held by the fragment manager, and after that reuses the existing
     * fragment.
     */
    private class SubjectExercisePageAdapter extends FragmentPagerAdapter {
        public SubjectExercisePageAdapter(FragmentManager fm) {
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
