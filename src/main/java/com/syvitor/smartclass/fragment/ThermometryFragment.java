/*
 * Fragment that inflates the thermometry layout and binds its views. Once the activity exists, it
 * obtains a UserViewModel and calls initData. newInstance passes no arguments, so no Bundle is
 * needed.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.viewmodel.UserViewModel;

public class ThermometryFragment extends BaseFragment {

    public static ThermometryFragment newInstance() {
        return new ThermometryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thermometry, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserViewModel viewModel = getViewModel(UserViewModel.class);
        initData();
    }

    private void initData() {

    }

}
