/*
 * Builds the vertical homework menu with publish, collection, excellent (teachers only) and
 * statistics sections. Each section shows a child page inside fl_homework_main. Two parallel lists
 * are built with the same teacher check: tabInfos holds titles and icons, and pageFragments holds
 * the pages. So position i in one list always matches position i in the other. The selected tab
 * gets the menu_selected background, and currentTab lets the previous highlight be reset to white.
 * onActivityCreated must fetch the user view model before building either list.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class HomeworkFragment extends BaseFragment {
    /**
     * Must be set before initTabData and setupTabLayout, which both ask it whether the user is a
     * teacher.
     */
    private UserViewModel userViewModel;
    VerticalTabLayout vtlClassManageMenu;
    List<Fragment> pageFragments;

    /**
     * The tab that currently holds the highlight background. It is null until the first selection.
     */
    TabView currentTab;

    /**
     * Each map holds "title", "imageresid" (the normal icon) and "simageresid" (the selected
     * icon), read by index in getIcon and getTitle.
     */
    List<Map<String,Object>> tabInfos;

    public static HomeworkFragment newInstance() {
        return new HomeworkFragment();
    }

    /**
     * resId3 is the selected-state icon, stored under "simageresid".
     */
    private Map<String, Object> createTabInfo(String title, int resId, int resId3){
        Map<String,Object> tabInfo = new HashMap<String,Object>();
        tabInfo.put("title",title);
        tabInfo.put("imageresid", resId);
        tabInfo.put("simageresid", resId3);
        return tabInfo;
    }
    private void initTabData(){
        tabInfos = new ArrayList<>();
        tabInfos.add(createTabInfo("布置作业",
                R.mipmap.ic_homework_publish_normal, R.mipmap.ic_homework_publish_selected));
        tabInfos.add(createTabInfo("收缴作业",
                R.mipmap.ic_homework_collection_normal, R.mipmap.ic_homework_collection_selected));
        // This check must match the one in setupTabLayout, or titles and icons would shift against
        // their pages. For example, a non-teacher gets three tabs, and statistics moves to index 2
        // in both lists.
        if (userViewModel.isTeacher()) {
            tabInfos.add(createTabInfo("优秀作业",
                    R.mipmap.ic_homework_excellent_normal, R.mipmap.ic_homework_excellent_selected));
        }
        tabInfos.add(createTabInfo("作业质量",
                R.mipmap.ic_homework_statistics_normal, R.mipmap.ic_homework_statistics_selected));
    }

    private void setupTabLayout() {
        pageFragments = new ArrayList<>();
        pageFragments.add(new HomeworkPublishHomeFragment());
        pageFragments.add(new HomeworkCollectionHomeFragment());
        if (userViewModel.isTeacher()) {
            pageFragments.add(new HomeworkExcellentHomeFragment());
        }
        pageFragments.add(new HomeworkStatisticsHomeFragment());

        // The pages go through getChildFragmentManager, so they are nested in this fragment rather
        // than added to the activity.
        vtlClassManageMenu.setupWithFragment(getChildFragmentManager(),
                R.id.fl_homework_main, pageFragments, new TabAdapter() {
                    @Override
                    public int getCount() {
                        // The count comes from pageFragments, but icons and titles come from
                        // tabInfos. Both lists must have the same size, or getIcon and getTitle
                        // throw for a missing index.
                        return pageFragments.size();
                    }

                    @Override
                    public ITabView.TabBadge getBadge(int position) {
                        return null;
                    }

                    @Override
                    public ITabView.TabIcon getIcon(int position) {

                        Map<String, Object> tabInfo = tabInfos.get(position);
                        // The stored Integer values are unboxed back into resource ids.
                        int resid = (int) tabInfo.get("imageresid");
                        int sresid = (int) tabInfo.get("simageresid");

                        ITabView.TabIcon.Builder b = new ITabView.TabIcon.Builder();
                        // The selected icon is passed first and the normal icon second.
                        b.setIcon(sresid, resid);
                        b.setIconMargin(18);
                        b.setIconSize(36, 36);
                        return b.build();
                    }

                    @Override
                    public ITabView.TabTitle getTitle(int position) {
                        String title = (String) tabInfos.get(position).get("title");
                        ITabView.TabTitle.Builder builder = new ITabView.TabTitle.Builder();
                        builder.setContent(title);
                        // The title uses colorTabTitleNormalBlack when unselected and colorPrimary
                        // when selected.
                        builder.setTextColor(ContextCompat.getColor(getActivity(),
                                R.color.colorTabTitleNormalBlack),
                                ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                        int defaultTextsize = 13;
                        builder.setTextSize(defaultTextsize);
                        return builder.build();
                    }

                    @Override
                    public int getBackground(int position) {
                        return 0;
                    }
                });
        vtlClassManageMenu.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                Logger.d("onTabSelected");
                if (currentTab != null)
                    currentTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.colorWhite));

                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.menu_selected));
                currentTab = tab;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                Logger.d("onTabReselected");
                if (currentTab != null)
                    currentTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.colorWhite));
                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.menu_selected));
                currentTab = tab;
            }
        });
        // The listener is registered before this line, so it is already in place when tab 0 is
        // selected at startup.
        vtlClassManageMenu.setTabSelected(0, true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_homework, container, false);
        // Must fill vtlClassManageMenu before onActivityCreated calls setupTabLayout.
        bindViews(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);
        initTabData();
        setupTabLayout();
    }
}
