/*
 * Builds the class evaluation screen: a vertical tab menu whose tabs switch child fragments inside
 * the fl_class_evaluate_main container. onActivityCreated fetches the user view model, then
 * initMenuItems builds title and icon maps, then initFragments builds the matching fragment list
 * and hands both to the tab layout through an adapter that reads menuItems by position. The
 * teacher or class duty check adds or drops the first and last entries in both lists, so the two
 * lists must be built in the same order. A selection listener keeps the highlighted tab in
 * selectedTab so it can repaint backgrounds.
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

public class ClassEvaluateFragment extends BaseFragment {
    /**
     * Filled by the view binding during onCreateView, before onActivityCreated uses it.
     */
    VerticalTabLayout vtlClassEvaluateMenu;

    private UserViewModel userViewModel;

    /**
     * Per-tab maps keyed "title", "imageresid" and "simageresid", indexed by the same position as
     * fragments.
     */
    List<Map<String, Object>> menuItems;

    List<Fragment> fragments;

    /**
     * The tab currently painted with the selected background, or null before the first selection;
     * used to reset the previous tab's color.
     */
    TabView selectedTab;

    /**
     * Packs one tab's title and both icon resource ids into a map; the ids are stored as boxed
     * Integers that getIcon unboxes with an int cast, so a missing key there would throw a
     * NullPointerException.
     */
    private Map<String, Object> buildMenuItem(String title, int imageResid, int selectedImageResId) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", title);
        m.put("imageresid", imageResid);
        m.put("simageresid", selectedImageResId);
        return m;
    }

    /**
     * Must run after userViewModel is set, since both role checks read it.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();

        // The entry tab is shown only to a teacher or a student on class duty, and the same
        // condition gates the entry fragment, so that with both off the four lists stay aligned at
        // three items.
        if(userViewModel.isTeacher() || userViewModel.isClassDuty()) {
            menuItems.add(buildMenuItem("表现录入",
                    R.drawable.ic_input_48,
                    R.drawable.ic_input_48_selected));
        }

        menuItems.add(buildMenuItem("评价统计",
                R.drawable.ic_chart_48,
                R.drawable.ic_chart_48_selected));

        menuItems.add(buildMenuItem("制度查看",
                R.drawable.ic_regulation_48,
                R.drawable.ic_regulation_48_selected));

        menuItems.add(buildMenuItem("学生荣誉",
                R.drawable.ic_honor_48,
                R.drawable.ic_honor_48_selected));

        // Appeal tab, the last entry when the role check passes; that gives five tabs in total,
        // otherwise three.
        if(userViewModel.isTeacher() || userViewModel.isClassDuty()) {
            menuItems.add(buildMenuItem("错误申诉",
                    R.drawable.ic_warning_48,
                    R.drawable.ic_warning_48_selected));
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        // Fragment order must mirror initMenuItems: entry, statistics, rules, honors, appeal, with
        // the first and last present only for a teacher or a student on class duty.
        if (userViewModel.isTeacher() || userViewModel.isClassDuty())
            fragments.add(new ClassEvaluateEntryHomeFragment());
        fragments.add(new ClassEvaluateStatisticsHomeFragment());
        fragments.add(new ClassEvaluateRuleHomeFragment());
        fragments.add(new ClassEvaluateHonorHomeFragment());
        if(userViewModel.isTeacher() || userViewModel.isClassDuty())
            fragments.add(new ClassEvaluateAppealHomeFragment());

        // The adapter reads menuItems at whatever position the tab layout asks for, while getCount
        // returns fragments.size(), so a fragment without a matching menu item would make getTitle
        // throw an IndexOutOfBoundsException.
        vtlClassEvaluateMenu.setupWithFragment(getChildFragmentManager(), R.id.fl_class_evaluate_main, fragments, new TabAdapter() {
            @Override
            public ITabView.TabTitle getTitle(int position) {
                String title = (String) menuItems.get(position).get("title");
                ITabView.TabTitle.Builder builder = new ITabView.TabTitle.Builder();
                builder.setContent(title);
                // Colors are resolved through getActivity on every call, so the fragment must
                // still be attached when the tab layout asks for titles.
                builder.setTextColor(ContextCompat.getColor(getActivity(), R.color.menu_light)
                        , ContextCompat.getColor(getActivity(), R.color.primary));
                builder.setTextSize(13);
                return builder.build();
            }

            @Override
            public int getBackground(int position) {
                // Returns 0 for every tab; tab backgrounds are painted by the selection listener
                // below instead.
                return 0;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                Map<String, Object> menuItem = menuItems.get(position);
                int imgResId = (int) menuItem.get("imageresid");
                int simgResId = (int) menuItem.get("simageresid");

                ITabView.TabIcon.Builder builder = new ITabView.TabIcon.Builder();
                // The selected-state id goes first and the normal id second, the order this
                // builder's setIcon takes them in.
                builder.setIcon(simgResId, imgResId);
                builder.setIconMargin(18);
                builder.setIconSize(36, 36);
                return builder.build();
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Both callbacks do the same repaint: reset the stored tab to menu_background, paint the
        // new one menu_selected, then store it; on reselect the same tab is reset and at once
        // repainted as selected.
        vtlClassEvaluateMenu.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                Logger.d("onTabSelected");
                if (selectedTab != null)
                    selectedTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.menu_background));
                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.menu_selected));

                selectedTab = tab;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                Logger.d("onTabReselected");
                if (selectedTab != null)
                    selectedTab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.menu_background));
                tab.getTabView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.menu_selected));

                selectedTab = tab;
            }
        });

        // Starts on the first tab of whichever list was built: the entry tab when the role check
        // passes, otherwise statistics.
        vtlClassEvaluateMenu.setTabSelected(0, true);
    }

    public static ClassEvaluateFragment newInstance() {
        return new ClassEvaluateFragment();
    }

    /**
     * Runs after onCreateView, so bindViews has already filled vtlClassEvaluateMenu when
     * initFragments uses it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);

        initMenuItems();
        initFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate, container, false);
        bindViews(view);
        return view;
    }
}
