/*
 * Lists class evaluation information in a vertical list and opens a class detail dialog when a
 * row's details button is tapped. ButterKnife binds the views in onCreateView, and the adapter is
 * created in onActivityCreated, once recyclerView is set. The adapter starts with an empty list,
 * and nothing in this class adds items to it.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.SchoolEvaluateClassInfoQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SchoolEvaluateStatisticClassFragment extends Fragment {
    RecyclerView recyclerView;

    SchoolEvaluateClassInfoQuickAdapter adapter;

    private void initAdapter() {
        adapter = new SchoolEvaluateClassInfoQuickAdapter(R.layout.item_school_evaluate_classinfo, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Only item_btn_details reacts, and clicks on other child views fall through the switch.
        // The dialog is shown through the child fragment manager, so it belongs to this fragment,
        // with a fade transition and the tag "df".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_btn_details:
                        DialogFragment newFragment = new SchoolEvaluateStatisticsClassDetailDialogFragment();
                        FragmentTransaction
                                transaction = getChildFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        newFragment.show(transaction, "df");
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_statistic_class, container, false);
        // ButterKnife.bind assigns recyclerView from the inflated view through
        // SchoolEvaluateStatisticClassFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }
}
