/*
 * Shows per-class evaluation statistics for one evaluation cycle, with previous and next arrows.
 * On start it loads the cycles, then the statistics for the current cycle, then refreshes the
 * cycle title, the arrows and the list. The arrows move the view model's current cycle and reload
 * its statistics. A details button on a row opens a deduction-detail dialog for that class and the
 * current cycle.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.SchoolEvaluateClassInfoQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateClassDetailSchoolViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SchoolEvaluateClassDetailSchoolFragment extends BaseFragment {
    TextView tvCycleName;
    /**
     * Previous-cycle arrow, shown only when the view model has an earlier cycle.
     */
    ImageButton ibtnPerv;
    ImageButton ibtnNext;
    RecyclerView recyclerView;

    SchoolEvaluateClassInfoQuickAdapter adapter;
    SchoolEvaluateClassDetailSchoolViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_class_detail_school, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getViewModel(SchoolEvaluateClassDetailSchoolViewModel.class);
        setupAdapter();
        // The adapter is set up before loading starts, so updateCycleView always has an adapter to
        // notify.
        loadCycle();
    }

    private void setupAdapter() {
        // The list comes from getStatistics(), which the click handler also reads by position.
        adapter = new SchoolEvaluateClassInfoQuickAdapter(R.layout.item_school_evaluate_classinfo, viewModel.getStatistics());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_details) {
                SCSchoolEvaluateCycle cycle = viewModel.getCurrentCycle();
                // The list elements are cast to SCSchoolEvaluateStatistics for the class id and
                // name.
                SCSchoolEvaluateStatistics statistics = (SCSchoolEvaluateStatistics) viewModel.getStatistics().get(position);
                DialogFragment df = SchoolEvaluateDeductionDetailDialogFragment.newInstance(statistics.getClassid(), statistics.getClassname(), cycle.getCycleid());
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Shown through the child fragment manager with tag "df", so its lifecycle follows
                // this fragment.
                df.show(transaction, "df");
            }
        });
    }

    /**
     * Progress is shown during the request; on error the message is logged and shown as a toast,
     * and the title and arrows stay as they were.
     */
    private void loadStatistics() {
        viewModel.loadStatistics()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(scSchoolEvaluateStatistics -> {
                    updateCycleView();
                }, throwable -> {
                    LoggerHelper.logMessage("加载评比统计错误" + throwable.getLocalizedMessage());
                    showToast(throwable.getMessage());
                });
    }

    private void updateCycleView() {
        String cycleName = viewModel.getCurrentCycle().getCyclename();
        // A null or empty cycle name shows as blank text.
        if (StringUtils.isEmpty(cycleName)) {
            cycleName = "";
        }
        tvCycleName.setText(cycleName);

        // INVISIBLE rather than GONE keeps each arrow's space, so the title does not shift when an
        // arrow hides.
        if (viewModel.hasNextCycle()) {
            ibtnNext.setVisibility(View.VISIBLE);
        } else {
            ibtnNext.setVisibility(View.INVISIBLE);
        }
        if (viewModel.hasPreviousCycle()) {
            ibtnPerv.setVisibility(View.VISIBLE);
        } else {
            ibtnPerv.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The new cycle's name is shown right away; arrows and rows update only after loadStatistics
     * succeeds.
     */
    public void onBtnPrevClicked() {
        viewModel.previousCycle();
        String cycleName = viewModel.getCurrentCycle().getCyclename();
        tvCycleName.setText(cycleName);
        loadStatistics();
    }

    public void onBtnNextClicked() {
        viewModel.nextCycle();
        String cycleName = viewModel.getCurrentCycle().getCyclename();
        tvCycleName.setText(cycleName);
        loadStatistics();
    }

    /**
     * Statistics are requested only after the cycles arrive, so on this path the current cycle is
     * set before loadStatistics and updateCycleView read it.
     */
    private void loadCycle() {
        viewModel.loadCycles()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(scSchoolEvaluateCycles -> {
                    loadStatistics();
                } , throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
