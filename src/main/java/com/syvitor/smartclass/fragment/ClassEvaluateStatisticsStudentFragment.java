/*
 * Lists per-student evaluation statistics for one class and one week, with previous and next
 * buttons to change the week. onActivityCreated gets a view model using classId as the key, binds
 * the adapter to the view model's statistics list, and calls reloadData to load the weeks and then
 * that week's statistics. The week buttons move the view model's week and reload; tapping an item
 * opens the student detail dialog for that student and the shown week. The adapter shows the view
 * model's list directly, so each load ends by notifying it.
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
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateStatisticsStudentQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCClassEvalauteStudentStatistics;
import com.syvitor.smartclass.viewmodel.ClassEvaluateStatisticsStudentViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluateStatisticsStudentFragment extends BaseFragment {
    RecyclerView recyclerView;

    TextView tvWeek;

    private String classId;

    private ClassEvaluateStatisticsStudentViewModel viewModel;

    private ClassEvaluateStatisticsStudentQuickAdapter adapter;

    public static ClassEvaluateStatisticsStudentFragment newInstance(String classId) {
        ClassEvaluateStatisticsStudentFragment instance = new ClassEvaluateStatisticsStudentFragment();
        Bundle b = new Bundle();
        b.putString("classid", classId);
        instance.setArguments(b);
        return instance;
    }

    /**
     * Must run after viewModel is set, because the adapter takes the view model's statistics list.
     */
    private void setupAdapter() {
        adapter = new ClassEvaluateStatisticsStudentQuickAdapter(R.layout.item_classevaluate_statistics_student, viewModel.getStatistics());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
        // Only clicks on the child view with the rv_item id open the dialog; position indexes the
        // same view-model list the adapter shows.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.rv_item) {
                SCClassEvalauteStudentStatistics student = viewModel.getStatistics().get(position);
                // Passes this fragment's classId and the view model's current week, so the dialog
                // covers the week on screen; the child fragment manager makes the dialog belong to
                // this fragment.
                DialogFragment df = ClassEvaluateStatisticsStudentDetailDialogFragment.newInstance(classId, student.getStudentid(), viewModel.getWeekNo());
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                df.show(fragmentTransaction, "df");
            }
        });
    }

    /**
     * Used after a week change, where the caller has already updated the week text.
     */
    private void loadStatistics() {
        viewModel.loadStatistics()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> {
                    adapter.notifyDataSetChanged();
                }, e -> showToast(e.getMessage()));
    }

    /**
     * Statistics are requested only after the weeks load, through flatMap; if either call fails a
     * toast shows and the week text is left unchanged.
     */
    private void reloadData() {
        viewModel.loadWeeks()
                .flatMap(weeks -> viewModel.loadStatistics())
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    updateWeekText();
                    adapter.notifyDataSetChanged();
                }, e -> showToast(e.getMessage()));
    }

    private void updateWeekText() {
        tvWeek.setText(viewModel.getCurrentWeekName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModelWithKey(classId, ClassEvaluateStatisticsStudentViewModel.class);
        viewModel.setStudentId(classId);
        setupAdapter();
        reloadData();
    }

    public void onBtnNextClicked() {
        // nextWeek's return value is shown as the week text before the statistics for that week
        // arrive.
        tvWeek.setText(viewModel.nextWeek());
        loadStatistics();
    }

    public void onBtnPrevClicked() {
        tvWeek.setText(viewModel.previousWeek());
        loadStatistics();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments throw at once, so instances must come from newInstance.
        Bundle b = getArguments();
        if (b == null) throw new RuntimeException("dimiss classId");

        classId = b.getString("classid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_class_evaluate_statistics_student, container, false);
        bindViews(root);
        return root;
    }
}
