/*
 * Builds a tabbed pager with one HomeworkStatisticsTermClassFragment per class reported by
 * HomeworkStatisticsTermViewModel. onActivityCreated reads the class count and ids from the view
 * model and creates the child fragments in index order. It then gives the pager an adapter that
 * serves those fragments by position and takes tab titles from the view model's class names. The
 * inner adapter reads the outer fragments list and viewModel, so both must be set before the pager
 * asks for pages.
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
import com.syvitor.smartclass.viewmodel.HomeworkStatisticsTermViewModel;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab of term homework statistics per class.
 */
public class HomeworkStatisticsTermFragment extends BaseFragment {

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    /**
     * Index i holds the page for class i, and getItem relies on this list having at least
     * getClassCount() entries.
     */
    private List<Fragment> fragments;
    private HomeworkStatisticsTermViewModel viewModel;
    private HomeworkStatisticsTermPageAdapter pageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_statistics_term, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkStatisticsTermViewModel.class);
        fragments = new ArrayList<>();
        // For example, with 3 classes this loop creates pages 0 to 2 from getClassId(0) to
        // getClassId(2).
        for (int i = 0; i < viewModel.getClassCount(); i++) {
            HomeworkStatisticsTermClassFragment fragment = HomeworkStatisticsTermClassFragment.newInstance(viewModel.getClassId(i));
            fragments.add(fragment);
        }
        // Using the child fragment manager makes the pages children of this fragment rather than
        // of the activity.
        pageAdapter = new HomeworkStatisticsTermPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // setViewPager reads the pager's adapter for the tab count and titles, so the adapter is
        // set first.
        slidingTabLayout.setViewPager(viewPager);
    }


    private class HomeworkStatisticsTermPageAdapter extends FragmentPagerAdapter {

        public HomeworkStatisticsTermPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This count comes from the view model and not from fragments.size(), so the two stay
            // equal only while the class count is unchanged.
            return viewModel.getClassCount();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The returned name becomes the label of the tab at this position.
            return viewModel.getClassName(position);
        }
    }
}
