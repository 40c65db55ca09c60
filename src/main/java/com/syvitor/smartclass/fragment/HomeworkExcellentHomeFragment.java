/*
 * Shows a two-tab bar whose tabs switch between the excellent homework history page and the upload
 * page, both placed in one container view. onCreateView inflates the layout and lets the generated
 * binding fill tabLayout. onActivityCreated then builds the tabs, so setupTabs depends on that
 * binding having already run. Tab titles and page fragments are matched by their index in two
 * lists.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class HomeworkExcellentHomeFragment extends BaseFragment {


    /**
     * Filled by the generated binding in onCreateView; it is null until then and again after
     * unbind.
     */
    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;
    ArrayList<Fragment> fragments;

    private void setupTabs() {

        // Both tab entries return 0 for their selected and unselected icons, so the tabs carry
        // only text titles.
        tabEntities = new ArrayList<>();
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "优秀作业";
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
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "发布优秀作业";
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
        fragments.add(new HomeworkExcellentHistoryFragment());
        fragments.add(new HomeworkExcellentUploadFragment());

        // Tab i is paired with fragment i, so tabEntities and fragments must stay the same length
        // and order. The pages appear inside the view with id excellent_fragment_container.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.excellent_fragment_container, fragments);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_excellent_home, container, false);
        // Fills tabLayout before onActivityCreated calls setupTabs, which uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs both the bound tabLayout and
        // getActivity().
        setupTabs();
    }
}
