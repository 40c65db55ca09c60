/*
 * Shows one rule page per class role of the current user, as tabs over a pager. onActivityCreated
 * builds one rule fragment per role from the user view model. It then attaches a pager adapter
 * that serves those fragments and takes tab titles from the role class names, and links the tab
 * strip to the pager.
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

public class ClassEvaluateRuleHomeFragment extends BaseFragment {
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;

    private UserViewModel userViewModel;
    private ClassEvaluateRulePageAdapter pageAdapter;
    private List<Fragment> fragments;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);

        fragments = new ArrayList<>();
        // Each page gets its role's class id and the same school id. With zero roles the list is
        // empty and the pager has no pages.
        for (int i = 0; i < userViewModel.getRoleCount(); i++) {
            ClassEvaluateRuleFragment fragment = ClassEvaluateRuleFragment
                    .newInstance(userViewModel.getRoleAt(i).getClassid(), userViewModel.getSchoolId());
            fragments.add(fragment);
        }

        // The child fragment manager is used so that the pages belong to this fragment, not to the
        // activity.
        pageAdapter = new ClassEvaluateRulePageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The tab strip is linked only after the pager has its adapter, because it reads the page
        // count and titles from that adapter.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_rule_home, container, false);
        bindViews(view);
        return view;
    }


    /**
     * The count and the pages come from the list built in onActivityCreated, while titles come
     * straight from the view model by position. Both must therefore list the roles in the same
     * order.
     */
    private class ClassEvaluateRulePageAdapter extends FragmentPagerAdapter {
        public ClassEvaluateRulePageAdapter(FragmentManager fm) {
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
