/*
 * Hosts two tabs, an exercise list and a publish form, in a CommonTabLayout that swaps the
 * matching fragment into the container R.id.fl_subject_exercise. onCreateView binds the tab
 * layout, and onActivityCreated builds the tabs once the host activity is available.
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

public class SubjectExerciseFragment extends BaseFragment {

    CommonTabLayout tabLayout;

    ArrayList<CustomTabEntity> tabEntities;

    ArrayList<Fragment> fragments;

    /**
     * Tab titles and fragments are matched by index, so the first title shows
     * SubjectExerciseContainerFragment and the second shows SubjectExercisePublishFragment; adding
     * a tab means adding to both lists at the same position.
     */
    private void initTabs() {
        tabEntities = new ArrayList<>();
        tabEntities.add(createTabEntity("题目列表"));
        tabEntities.add(createTabEntity("发布题目"));

        fragments = new ArrayList<>();
        fragments.add(new SubjectExerciseContainerFragment());
        fragments.add(new SubjectExercisePublishFragment());
        // setTabData takes the activity and the container id, and the tab layout uses these to
        // switch the two fragments when a tab is selected.
        tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_subject_exercise, fragments);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_exercise, container, false);
        bindViews(view);
        return view;
    }
}
