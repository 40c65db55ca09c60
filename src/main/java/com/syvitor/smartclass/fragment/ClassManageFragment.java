/*
 * Builds a vertical tab menu of class management pages, where each tab switches a child fragment
 * inside R.id.flContent. onActivityCreated fetches the user view model, then fills menuItems with
 * titles and icon resources and fragments with the matching pages. The tab adapter reads titles
 * and icons from menuItems at the same index as fragments. The students tab and page are added
 * only for a master user, so both lists must change together. A selection listener paints the
 * chosen tab white and the previous one back to the mercury colour, and the first tab is selected
 * at the end.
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

public class ClassManageFragment extends BaseFragment {
    VerticalTabLayout vtlClassManageMenu;

    private UserViewModel userViewModel;

    /**
     * Last tab painted as selected, kept so the next selection can restore its background. It is
     * null until the first selection.
     */
    TabView currentTab;

    /**
     * One map per tab with the keys title, imageresid and simageresid. Entry i describes
     * fragments.get(i).
     */
    List<Map<String,Object>> menuItems;

    List<Fragment> fragments;

    public static ClassManageFragment newInstance() {
        return new ClassManageFragment();
    }

    private Map<String,Object> createMenuItem(String title, int imageResId, int selectedImageResId) {
        Map<String,Object> item = new HashMap<>();
        item.put("title", title);
        item.put("imageresid", imageResId);
        item.put("simageresid", selectedImageResId);
        return item;
    }

    private void initMenuItems() {
        menuItems = new ArrayList<>();
        menuItems.add(createMenuItem("班级通知", R.mipmap.ic_classmanage_notice_normal, R.mipmap.ic_classmanage_notice_selected));
        menuItems.add(createMenuItem("老师呼叫", R.mipmap.ic_classmanage_simmons_normal, R.mipmap.ic_classmanage_simmons_selected));
        menuItems.add(createMenuItem("请假管理", R.mipmap.ic_classmanage_leave_normal, R.mipmap.ic_classmanage_leave_selected));
        // Uses the same condition as initTabs. A master user gets six entries with index 3 as the
        // students tab. Any other user gets five entries with index 3 as the teachers tab.
        if (userViewModel.isMaster()) {
            menuItems.add(createMenuItem("班级学生", R.mipmap.ic_classmanage_student_normal, R.mipmap.ic_classmanage_student_selected));
        }
        menuItems.add(createMenuItem("任课老师", R.mipmap.ic_classmanage_teacher_normal, R.mipmap.ic_classmanage_teacher_selected));
        menuItems.add(createMenuItem("每日一题", R.mipmap.ic_classmanage_exercise_normal, R.mipmap.ic_classmanage_exercise_selected));
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(new ClassNoticeFragment());
        fragments.add(new ClassTeacherSummonsFragment());
        fragments.add(new ClassLeaveApprovalFragment());
        if (userViewModel.isMaster()) {
            fragments.add(new ClassStudentFragment());
        }
        fragments.add(new ClassTeacherHomeFragment());
        fragments.add(new SubjectExerciseFragment());
        // getCount comes from fragments while titles and icons come from menuItems. If the two
        // lists differ in length, getTitle or getIcon fails with an index error.
        vtlClassManageMenu.setupWithFragment(getChildFragmentManager(), R.id.flContent, fragments, new TabAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                String title = (String) menuItems.get(position).get("title");
                ITabView.TabTitle.Builder builder = new ITabView.TabTitle.Builder();
                builder.setContent(title);
                builder.setTextColor(ContextCompat.getColor(getActivity(), R.color.class_manage_normal),
                        ContextCompat.getColor(getActivity(), R.color.class_manage_selected));
                builder.setTextSize(13);
                return builder.build();
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                Map<String,Object> item= menuItems.get(position);
                // Both values are unboxed from Object, so a missing key would throw here.
                int normal = (int) item.get("imageresid");
                int selected = (int)item.get("simageresid");
                ITabView.TabIcon.Builder builder = new ITabView.TabIcon.Builder();
                // The selected icon is passed first and the normal one second, the reverse of the
                // map's key order.
                builder.setIcon(selected, normal);
                builder.setIconMargin(18);
                builder.setIconSize(36,36);
                return builder.build();
            }

            @Override
            public int getBackground(int position) {
                return 0;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }
        });
        vtlClassManageMenu.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                Logger.d("onTabSelected");
                // Resets the previously selected tab before marking the new one. onTabReselected
                // repeats the same steps, so a reselect leaves the colours consistent.
                if (currentTab != null) {
                    currentTab.getTabView().
                            setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMercury));
                }
                tab.getTabView()
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                currentTab = tab;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                Logger.d("onTabReselected");
                if (currentTab != null) {
                    currentTab.getTabView().
                            setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMercury));
                }
                tab.getTabView()
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                currentTab = tab;
            }
        });
        // Selects the first tab so a page and the white highlight are shown from the start.
        vtlClassManageMenu.setTabSelected(0, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_manage, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before initMenuItems and initTabs, which both ask it whether the user is a
        // master.
        userViewModel = getViewModel(UserViewModel.class);
        initMenuItems();
        // Runs after initMenuItems because the adapter's callbacks read menuItems.
        initTabs();
    }
}
