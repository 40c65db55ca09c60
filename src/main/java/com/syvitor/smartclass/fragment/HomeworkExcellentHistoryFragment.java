/*
 * Shows excellent homework records in a pull-to-refresh list that loads more pages on scroll,
 * reading the list the view model fills. onActivityCreated gets the view model, builds the adapter
 * over its list, and attaches the refresh and load-more listeners. It then starts the first page
 * with the spinner on; later refreshes call loadData(false) and scrolls call loadData(true).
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
import com.syvitor.smartclass.adapter.HomeworkExcellentHistoryQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.HomeworkExcellentHistoryViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HomeworkExcellentHistoryFragment extends BaseFragment {
    /**
     * Assigned by the _ViewBinding class; both must be set before onActivityCreated runs.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private HomeworkExcellentHistoryQuickAdapter adapter;
    private HomeworkExcellentHistoryViewModel viewModel;

    /**
     * On failure the spinner is stopped and a failed load-more is marked failed, so the footer can
     * offer a retry.
     */
    private void loadData(boolean isLoadMore) {
        viewModel.loadExcellentHomeworks(isLoadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLoadEnd -> {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    // isLoadEnd true shows the end state and stops further load-more; otherwise
                    // the adapter can ask for the next page.
                    if (isLoadEnd)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                }, t -> {
                    showToast(t.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    if (isLoadMore)
                        adapter.loadMoreFail();
                });
    }

    private void setListeners() {

        swipeRefreshLayout.setOnRefreshListener(() -> loadData(false));

        // Load-more is tied to recyclerView and appends through loadData(true).
        adapter.setOnLoadMoreListener(() -> loadData(true), recyclerView);
    }

    private void setupRecyclerView() {
        // The adapter shows the view model's list, so loads into it appear after
        // notifyDataSetChanged.
        adapter = new HomeworkExcellentHistoryQuickAdapter(R.layout.item_homework_excellent_history,
                viewModel.getExcellentHomeworks());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkExcellentHistoryViewModel.class);
        setupRecyclerView();
        setListeners();
        // Setting the spinner from code does not call the refresh listener, so the first load is
        // started directly on the next line.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_excellent_history, container,
                false);
        bindViews(view);
        return view;
    }
}
