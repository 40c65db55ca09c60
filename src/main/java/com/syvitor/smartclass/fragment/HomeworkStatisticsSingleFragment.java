/*
 * Shows one swipeable page per class, with a sliding tab strip above it titled by class name. The
 * class list comes from HomeworkStatisticsSingleViewModel: for each index a
 * HomeworkStatisticsSingleClassFragment is built once with that class's id. The inner pager
 * adapter hands those prebuilt fragments back by position.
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
import com.syvitor.smartclass.viewmodel.HomeworkStatisticsSingleViewModel;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStatisticsSingleFragment extends BaseFragment {
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    private HomeworkStatisticsSingleViewModel viewModel;
    private List<Fragment> fragments;
    private HomeworkStatisticsSinglePageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkStatisticsSingleViewModel.class);
        fragments = new ArrayList<>();
        // All page fragments are created up front, so the view model must already know its classes
        // when onActivityCreated runs.
        for (int i = 0; i < viewModel.getClassCount(); i++) {
            HomeworkStatisticsSingleClassFragment f = HomeworkStatisticsSingleClassFragment.newInstance(viewModel.getClassId(i));
            fragments.add(f);
        }
        // The child fragment manager scopes the pages to this fragment, and the tab strip is
        // attached after the adapter is set so it can read page titles.
        pageAdapter = new HomeworkStatisticsSinglePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_statistics_single, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Count and titles come from the view model and the pages from the list built above, so both
     * sources must agree in size and order.
     */
    private class HomeworkStatisticsSinglePageAdapter extends FragmentPagerAdapter {

        public HomeworkStatisticsSinglePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This must equal fragments.size() or getItem will index past the list.
            return viewModel.getClassCount();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for the position,
            // so the same prebuilt instance is reused.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.getClassName(position);
        }
    }
}
