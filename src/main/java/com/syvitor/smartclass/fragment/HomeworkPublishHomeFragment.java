/*
 * Hosts two tabs over one content frame: index 0 shows HomeworkPublishHistoryFragment and index 1
 * shows HomeworkPushishFragment, in the order their entries are added. onActivityCreated
 * subscribes to bus events before building the tabs. An EVENT_PUBLISH_HOMEWORK event then switches
 * the view to index 1.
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
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class HomeworkPublishHomeFragment extends BaseFragment {
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_publish_home, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscribeBusEvents();
        initTabs();
    }

    @Override
    protected void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);

        // Only EVENT_PUBLISH_HOMEWORK is acted on here. Index 1 is the second entry added in
        // initTabs.
        if (busEvent.getEvent() == BusEvent.Event.EVENT_PUBLISH_HOMEWORK) {
            tabLayout.setCurrentTab(1);
            LoggerHelper.logMessage("这里已经收到通知了");
        }
    }

    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "作业记录";
            }

            @Override
            public int getTabSelectedIcon() {
                // Both tabs return 0 for both icon ids, so they differ only in title.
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
                return "布置作业";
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

        fragments = new ArrayList<>();
        fragments.add(new HomeworkPublishHistoryFragment());
        fragments.add(new HomeworkPushishFragment());
        // setTabData pairs each entry with the fragment at the same index and shows it in
        // frame_layout_content. The two lists must therefore keep the same length and order.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.frame_layout_content, fragments);
    }

}
