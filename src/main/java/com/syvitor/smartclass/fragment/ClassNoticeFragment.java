/*
 * Hosts the class-notice screen as a tab bar whose tabs each show a child fragment in a
 * sub-container. onCreateView inflates the layout and binds its views. onActivityCreated, which
 * the lifecycle runs afterwards, fetches the user view model and only then builds the tabs,
 * because initTabs reads it. Every user gets the received-notices tab, and a teacher gets two
 * more: a content fragment built with an empty class id and a compose fragment.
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
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import butterknife.BindView;

public class ClassNoticeFragment extends BaseFragment {
    @BindView(R.id.tab_class_notice)
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;
    private UserViewModel userViewModel;

    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(createTabEntity("通知列表"));

        fragments = new ArrayList<>();
        fragments.add(new ClassReciveNoticeFragment());

        // Sent-notice and compose tabs are only added when the user view model allows it
        if (userViewModel.isTeacher()) {
            tabEntities.add(createTabEntity("已发通知"));
            tabEntities.add(createTabEntity("发送通知"));
            fragments.add(ClassNoticeContentFragment.newInstance(""));
            fragments.add(new ClassNoticeEditFragment());
        }
        // tabEntities and fragments are index-aligned: the tab at position i shows the fragment at
        // position i in fl_notice_sub_container. Any tab added to one list must be added to the
        // other in the same order.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_notice_sub_container, fragments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before initTabs, which calls isTeacher on it.
        userViewModel = getViewModel(UserViewModel.class);

        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_notice, container, false);
        bindViews(view);
        return view;
    }
}
