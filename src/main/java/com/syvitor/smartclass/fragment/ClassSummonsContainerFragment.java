/*
 * Hosts one summons page per role of the current user, in a ViewPager with a sliding tab strip.
 * onActivityCreated asks UserViewModel for the role count and creates a ClassSummonsFragment for
 * each role's class id. Those pages go into a list that the inner pager adapter reads for count,
 * pages and titles. Position i in the list, the pager and the tab titles all stand for role i, so
 * they stay aligned only while the role list does not change after setup.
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

public class ClassSummonsContainerFragment extends BaseFragment {

    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;

    private UserViewModel userViewModel;

    private List<Fragment> fragments;

    private ClassSummonsPageAdapter pageAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_summons_container, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);

        // Rebuilt on each onActivityCreated. With zero roles the pager has no pages and the tab
        // strip has no tabs.
        fragments = new ArrayList<>();

        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            ClassSummonsFragment summonsFragment = ClassSummonsFragment.newInstance(userViewModel.getRoleAt(i).getClassid());

            fragments.add(summonsFragment);
        }

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pageAdapter = new ClassSummonsPageAdapter(getChildFragmentManager());

        viewPager.setAdapter(pageAdapter);

        // Must follow setAdapter, because the tab strip reads the page count and titles from the
        // pager's adapter.
        slidingTabLayout.setViewPager(viewPager);

    }

    private class ClassSummonsPageAdapter extends FragmentPagerAdapter {

        public ClassSummonsPageAdapter(FragmentManager fm) {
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
            // The title is looked up by the same index used to build the page, e.g. page 2 shows
            // role 2's class name.
            return userViewModel.getRoleClassName(position);
        }
    }
}
