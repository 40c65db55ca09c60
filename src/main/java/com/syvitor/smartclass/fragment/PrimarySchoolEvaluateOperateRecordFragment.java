/*
 * Lists evaluation operation records with pull-to-refresh, paging and undo for each item. The view
 * model is fetched in onCreateView. onActivityCreated builds the adapter over the view model's
 * record list, wires the listeners and starts the first load. Each page request emits a boolean
 * where true means there is no further page, and that value switches the adapter between its
 * loaded and end-of-list states. Deleting asks for confirmation first and then calls deleteRecord
 * with the tapped position.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.PrimarySchoolEvaluateRecordQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.PrimarySchoolEvaluateOperateRecordViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class PrimarySchoolEvaluateOperateRecordFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshlayout;
    PrimarySchoolEvaluateRecordQuickAdapter adapter;

    PrimarySchoolEvaluateOperateRecordViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_school_evaluate_operate_record, container, false);
        bindViews(rootView);
        // Set here so it exists before onActivityCreated, which reads getRecords() in
        // setupRecyclerView.
        viewModel = getViewModel(PrimarySchoolEvaluateOperateRecordViewModel.class);
        return rootView;
    }

    private void setupListeners() {
        swipeRefreshlayout.setOnRefreshListener(() -> refreshData());
        // loadMoreData runs each time the adapter asks for the next page while recyclerView
        // scrolls.
        adapter.setOnLoadMoreListener(() -> loadMoreData(), recyclerView);
        // This fires for clicks on child views of an item; position picks the record passed to
        // deleteRecord once the user confirms.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            showConfirmDialog("确认撤销该记录?", "撤销", "点错了", (dialog, action) ->
                    viewModel.deleteRecord(position)
                            .compose(SchedulerTransformer.completableTransformer())
                            .compose(withProgressCompletable())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(() -> {
                                // The adapter shares the list from getRecords(), so this redraw
                                // shows the list as deleteRecord left it; on failure only the
                                // error is shown.
                                adapter.notifyDataSetChanged();
                            }, e -> showToast(e.getMessage())));
        });
    }

    private void setupRecyclerView() {
        adapter = new PrimarySchoolEvaluateRecordQuickAdapter(R.layout.item_school_evaluate_record, viewModel.getRecords());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
    }

    private void refreshData() {
        viewModel.loadFirstPage()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> {
                    // The spinner is cleared on success and on error, whether the load came from a
                    // pull or from onActivityCreated.
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    // True means no more pages, so loadMoreEnd stops further load-more calls;
                    // false ends this load and keeps paging open.
                    if (b) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }, e -> {
                    showToast(e.getMessage());
                    swipeRefreshlayout.setRefreshing(false);
                });
    }

    private void loadMoreData() {
        viewModel.loadNextPage()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> {
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    if (b) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }, e -> {
                    showToast(e.getMessage());
                    swipeRefreshlayout.setRefreshing(false);
                    // Unlike refreshData, a failed page also marks the load-more state as failed
                    // instead of leaving it loading.
                    adapter.loadMoreFail();
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before setupListeners, which attaches the load-more and
        // child-click listeners to it.
        setupRecyclerView();
        setupListeners();
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // refreshData is called directly.
        swipeRefreshlayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
