/*
 * Hosts the seat-table screen as a two-tab bar: one tab shows the seat-table pages and the other
 * the drag-to-edit grid. onActivityCreated calls initTabs, which builds both tab entries as
 * anonymous objects with fixed titles. initTabs pairs the entries with the two fragments and hands
 * both lists to the tab layout, which shows the selected fragment in fl_seat_table_sub_container.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import butterknife.BindView;

public class ClassSeatTableHomeFragment extends BaseFragment {
    @BindView(R.id.tab_seat_table_home)
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "座位表";
            }

            @Override
            public int getTabSelectedIcon() {
                // Zero is not a valid resource id, so neither tab supplies an icon for either
                // state.
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "编辑座位表";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        // Order matters: index 0 pairs with the first tab entry and index 1 with the second, so
        // both lists must keep the same length and order.
        fragments = new ArrayList<>();
        fragments.add(new ClassSeatTableContainerFragment());
        fragments.add(new ClassSeatTableEditFragment());
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_seat_table_sub_container, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound tabLayout, which initTabs needs.
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_seat_table_home, container, false);
        bindViews(view);
        return view;
    }
}
