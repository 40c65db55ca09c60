/*
 * Shows seat tables as swipeable pages under a sliding tab strip. onActivityCreated creates the
 * pager adapter on the child fragment manager and sets it on the pager. It then links the tab
 * strip, which reads the adapter's count and titles. The adapter reports four pages, each a fresh
 * seat-table fragment with the same fixed title.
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
import com.flyco.tablayout.SlidingTabLayout;

import butterknife.BindView;

public class ClassSeatTableContainerFragment extends BaseFragment {

    @BindView(R.id.vp_seat_table)
    ViewPager viewPager;
    @BindView(R.id.tab_seat_table)
    SlidingTabLayout slidingTabLayout;

    ClassSeatTablePageAdapter pageAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pageAdapter = new ClassSeatTablePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    private class ClassSeatTablePageAdapter extends FragmentPagerAdapter {
        public ClassSeatTablePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position yet, so a new instance is made once per page, not on every swipe.
            return new ClassSeatTableFragment();
        }

        @Override
        public int getCount() {
            // Fixed at four pages, so positions 0 to 3 are valid.
            return 4;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return "初一（2）班";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_seat_table_container, container, false);
        bindViews(view);
        return view;
    }
}
