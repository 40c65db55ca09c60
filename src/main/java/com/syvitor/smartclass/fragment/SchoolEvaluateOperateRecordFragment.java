/*
 * Shows a pull-to-refresh, paged list of evaluation event records and lets the user revoke a
 * record after confirming in a dialog. onCreateView inflates the layout and obtains the view
 * model. onActivityCreated then builds the adapter over the view model's record list, attaches the
 * listeners, shows the refresh spinner and loads the first page. Loads and deletes run through the
 * view model as Rx streams, switched by SchedulerTransformer and disposed with the fragment's
 * lifecycle. Afterwards the adapter only receives notifyDataSetChanged and is never handed a new
 * list here.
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
import com.syvitor.smartclass.adapter.SchoolEvaluateRecordQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateOperateRecordViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SchoolEvaluateOperateRecordFragment extends BaseFragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshlayout;
    
    SchoolEvaluateRecordQuickAdapter adapter;
    SchoolEvaluateOperateRecordViewModel viewModel;
    
    /**
     * Requires adapter, so it must run after initRecyclerView. A swipe reloads page one, and
     * reaching the end of the list loads the next page.
     */
    private void bindListeners(){
        swipeRefreshlayout.setOnRefreshListener(this::loadRecords);
        adapter.setOnLoadMoreListener(this::loadMoreRecords, recyclerView);
        
        // Tapping a child view of a row opens a confirmation dialog. Only its positive button
        // deletes the record at that position, with a progress indicator, and then either
        // refreshes the list or toasts the error message.
        adapter.setOnItemChildClickListener((adapter, view, position) -> showConfirmDialog("确认撤销该记录?", "撤销", "点错了",
                (dialog, which) -> ((CompletableSubscribeProxy)viewModel.deleteRecord(position)
                        .compose(SchedulerTransformer.completableTransformer())
                        .compose(withProgressCompletable())
                        
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                        .subscribe(() -> {
                            adapter.notifyDataSetChanged();
                        }, throwable -> {
                            showToast(throwable.getMessage());
                        })
                ));
    }
    
    private void initRecyclerView(){
        // The adapter holds the list returned by getRecords(), so the rows shown follow that list
        // whenever notifyDataSetChanged is called.
        adapter = new SchoolEvaluateRecordQuickAdapter(R.layout.item_school_evaluate_event, viewModel.getRecords());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The empty tip view is shown while the record list has no items.
        adapter.setEmptyView(createEmptyTipView());
    }
    
    /**
     * loadFirstPage emits whether the page just loaded is the last one. True calls loadMoreEnd so
     * the adapter stops asking for more, and false calls loadMoreComplete so scrolling can load
     * the next page.
     */
    private void loadRecords(){
        viewModel.loadFirstPage()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    if(isLastPage){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }
                }, throwable -> {
                    // On failure the spinner is stopped so the user can pull to retry, and the
                    // load-more state is left as it was.
                    showToast(throwable.getMessage());
                    swipeRefreshlayout.setRefreshing(false);
                });
    }
    
    /**
     * Works like loadRecords but for the next page. On failure it also calls loadMoreFail, so the
     * list footer shows a failed state that can be retried.
     */
    private void loadMoreRecords() {
        viewModel.loadNextPage()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    // Also stops the pull spinner, in case a refresh was running while the next
                    // page loaded.
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    if(isLastPage){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.loadMoreFail();
                });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        bindListeners();

        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // loadRecords is called directly for the first load.
        swipeRefreshlayout.setRefreshing(true);
        loadRecords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_operate_record, container, false);
        bindViews(view);
        // Obtained here so that it is set before onActivityCreated, where initRecyclerView reads
        // its records.
        viewModel = getViewModel(SchoolEvaluateOperateRecordViewModel.class);
        return view;
    }
}
