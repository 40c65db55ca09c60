/*
 * Shows the school evaluation screen as a vertical tab menu whose tabs swap child pages into
 * R.id.fragmentContainer. onActivityCreated fetches the user view model, builds the menuItems maps
 * that give each tab its title and icons, builds the matching menuFragments list, hands both to
 * the VerticalTabLayout, and then registers a listener that repaints tab backgrounds. The two
 * lists are parallel and indexed by tab position, and both depend on userViewModel.isSchoolDuty(),
 * which is read anew each time either list is built. The field selectedTab carries the last
 * highlighted tab from one listener call to the next.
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

/**
 * 学校考评
 */
public class SchoolEvaluateFragment extends BaseFragment {
    /**
     * Set by SchoolEvaluateFragment_ViewBinding from R.id.vtlClassManageMenu and set back to null
     * by its unbind.
     */
    VerticalTabLayout vtlClassManageMenu;
    /**
     * Pages in tab order; entry i is the page shown for tab position i.
     */
    List<Fragment> menuFragments;
    /**
     * One map per tab with the keys title, imageresid and simageresid, in the same order as
     * menuFragments.
     */
    List<Map<String, Object>> menuItems;
    /**
     * Last tab painted white by the listener; null until the listener has handled a selection, and
     * then there is no earlier tab to repaint.
     */
    TabView selectedTab;
    private UserViewModel userViewModel;

    /**
     * Packs one tab's title and its normal and selected icon resource ids under the keys that
     * getTitle and getIcon read back; the ints are boxed here and unboxed again by the (int) casts
     * in getIcon.
     */
    private Map<String, Object> createMenuItem(String title, int iconid, int siconid) {
        Map map = new HashMap<>(3);
        map.put("title", title);
        map.put("imageresid", iconid);
        map.put("simageresid", siconid);
        return map;
    }

    /**
     * The previously highlighted tab goes back to colorPrimary, the new one turns colorWhite, and
     * it then becomes selectedTab; a reselect does exactly the same, so painting the same tab
     * twice does no harm.
     */
    private void setupTabListener() {
        vtlClassManageMenu.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                Logger.d("onTabSelected");
                // Skipped on the first handled selection, when no tab has been highlighted yet.
                if (selectedTab != null)
                    selectedTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                selectedTab = tab;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                Logger.d("onTabReselected");
                if (selectedTab != null)
                    selectedTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                selectedTab = tab;
            }
        });
    }

    /**
     * Must build entries in the same order and under the same isSchoolDuty checks as
     * setupTabLayout, because tab position i takes its title and icon from menuItems[i] and its
     * page from menuFragments[i]. With the option on there are four tabs, with it off two.
     */
    private void populateMenuItems() {
        menuItems = new ArrayList<Map<String, Object>>();
        if (userViewModel.isSchoolDuty()) {
            menuItems.add(createMenuItem("校管班", R.mipmap.ic_school_evaluate_operate_normal, R.mipmap.ic_school_evaluate_operate_selected));
        }
        menuItems.add(createMenuItem("班级评比", R.mipmap.ic_school_evaluate_class_compare_normal, R.mipmap.ic_school_evaluate_class_compare_selected));
        if (userViewModel.isSchoolDuty()) {
            menuItems.add(createMenuItem("错误申诉", R.mipmap.ic_school_evaluate_appeal_normal, R.mipmap.ic_school_evaluate_appeal_selected));
        }
        menuItems.add(createMenuItem("制度查看", R.mipmap.ic_school_evaluate_rule_detail_normal, R.mipmap.ic_school_evaluate_rule_detail_selected));
    }

    /**
     * Builds the pages under the same isSchoolDuty checks as populateMenuItems and lets the tab
     * layout swap them in through the child fragment manager. Example with the option off: the
     * pages are class detail then scheme, and menuItems holds 班级评比 then 制度查看, so position 1 shows
     * 制度查看 over the scheme page.
     */
    private void setupTabLayout() {
        menuFragments = new ArrayList<>();
        if (userViewModel.isSchoolDuty()) {
            menuFragments.add(new SchoolEvaluateOperateFragment());
        }
        menuFragments.add(new SchoolEvaluateClassDetailFragment());
        if (userViewModel.isSchoolDuty()) {
            menuFragments.add(new SchoolEvaluateAppealFragment());
        }
        // The scheme page alone is made through a factory, which receives the school id from the
        // user view model.
        menuFragments.add(SchoolEvaluateSchemeFragment.newInstance(userViewModel.getSchoolId()));
        vtlClassManageMenu.setupWithFragment(getChildFragmentManager(), R.id.fragmentContainer, menuFragments, new TabAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the page list, while getTitle and getIcon index
                // menuItems by the same positions, so both lists must have the same length.
                return menuFragments.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                Map<String, Object> item = menuItems.get(position);
                String title = (String) item.get("title");
                return new ITabView.TabTitle.Builder()
                        .setContent(title)
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMainBg), ContextCompat.getColor(getActivity(), R.color.colorHighLite))
                        .setTextSize(13)
                        .build();
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                Map<String, Object> item = menuItems.get(position);
                // Passed to setIcon with the selected id first and the normal id second.
                int img = (int) item.get("imageresid");
                int simg = (int) item.get("simageresid");
                return new ITabView.TabIcon.Builder()
                        .setIcon(simg, img)
                        .setIconMargin(18)
                        .setIconSize(36, 36)
                        .build();
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public int getBackground(int tabPosition) {
                return 0;
            }
        });

        // Selects the first tab on open; whatever it is depends on isSchoolDuty.
        vtlClassManageMenu.setTabSelected(0, true);
    }

    /**
     * Takes no arguments; the fragment reads what it needs from UserViewModel in
     * onActivityCreated.
     */
    public static SchoolEvaluateFragment newInstance() {
        SchoolEvaluateFragment fragment = new SchoolEvaluateFragment();
        return fragment;
    }

    /**
     * Runs after onCreateView, so the bound views exist. menuItems must be filled before
     * setupTabLayout because the TabAdapter reads it; the listener is added last, so the initial
     * setTabSelected(0) is not seen by it and selectedTab stays null until a later selection.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = getViewModel(UserViewModel.class);
        populateMenuItems();
        setupTabLayout();
        setupTabListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate, container, false);
        bindViews(view);
        return view;
    }
}
