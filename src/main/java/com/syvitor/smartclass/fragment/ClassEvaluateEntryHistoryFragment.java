/*
 * Shows one tab per class, with each page listing that class's records. The pager adapter takes
 * its count, page fragments and titles by index from ClassEvaluateEntryHistoryViewModel.
 * onCreateView obtains that view model, so it exists before onActivityCreated attaches the
 * adapter. SlidingTabLayout is linked after setAdapter, so it reads its titles from the adapter
 * just set.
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
import com.syvitor.smartclass.viewmodel.ClassEvaluateEntryHistoryViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public class ClassEvaluateEntryHistoryFragment extends BaseFragment {
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    ClassEvaluateEntryHistoryPageAdapter pageAdapter;
    ClassEvaluateEntryHistoryViewModel viewModel;

    /**
     * Uses the child fragment manager, so the record pages are nested under this fragment; each
     * page gets the class id at its index and is titled with that class's name.
     */
    private class ClassEvaluateEntryHistoryPageAdapter extends FragmentPagerAdapter {

        public ClassEvaluateEntryHistoryPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return viewModel.getCount();
        }

        @Override
        public Fragment getItem(int i) {
            // The pager calls this only when it holds no fragment for the position; the class id
            // makes the new page load that class's records.
            return ClassEvaluateEntryRecordFragment.newInstance(viewModel.getClassId(i));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.getClassName(position);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageAdapter = new ClassEvaluateEntryHistoryPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_class_evaluate_entry_history, container, false);
        bindViews(root);
        viewModel = getViewModel(ClassEvaluateEntryHistoryViewModel.class);
        return root;
    }
}
