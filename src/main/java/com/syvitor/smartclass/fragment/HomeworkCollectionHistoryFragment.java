/*
 * Lists homework hand-in records in a pull-to-refresh list that pages in more as it scrolls; any
 * row can be revoked after a confirm dialog. The view model owns the record list the adapter
 * shows. loadHandIns(false) starts from the beginning, loadHandIns(true) continues, and each emits
 * whether the end was reached. onActivityCreated builds the adapter before setListeners, which
 * attaches to it, then starts the first load with the spinner showing.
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
import com.syvitor.smartclass.adapter.HomeworkCollectionHistoryQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.HomeworkCollectionHistoryViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HomeworkCollectionHistoryFragment extends BaseFragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private HomeworkCollectionHistoryQuickAdapter adapter;
    private HomeworkCollectionHistoryViewModel viewModel;

    private void setListeners() {

        // Pull-to-refresh reloads from the beginning rather than appending.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(false));

        // Load-more is tied to recyclerView and asks for the next page as the list nears its end.
        adapter.setOnLoadMoreListener(() -> loadData(true),
                recyclerView);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Only the revoke button among a row's children reacts. Its position goes to
            // deleteHandIn. On success a toast and a full redraw follow, so any change
            // deleteHandIn makes to the view model's list shows then.
            if (view.getId() == R.id.btn_revoke) {
                showConfirmDialog("确认要撤销该记录？", "确定撤销", "点错了",
                        (dialog, action) -> viewModel.deleteHandIn(position)
                                .compose(SchedulerTransformer.completableTransformer())
                                .compose(withProgressCompletable())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(() -> {
                                    showToast("操作成功");
                                    adapter.notifyDataSetChanged();
                                }, throwable -> showToast(throwable.getMessage())));
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new HomeworkCollectionHistoryQuickAdapter(R.layout.item_homework_collection_history,
                viewModel.getHandIns());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // createEmptyTipView is shown while the hand-in list has no items.
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkCollectionHistoryViewModel.class);
        setupRecyclerView();
        setListeners();
        // Setting the spinner from code does not call the refresh listener, so the first load is
        // started directly on the next line.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_collection_history, container,
                false);
        bindViews(view);
        return view;
    }

    /**
     * Both outcomes stop the refresh spinner. isLoadEnd true marks paging finished so no further
     * load-more is asked for, while false lets the next scroll load again. On error, loadMoreFail
     * is called whether this was a refresh or a load-more, and the message is toasted.
     */
    private void loadData(boolean isLoadMore) {
        viewModel.loadHandIns(isLoadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLoadEnd -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (isLoadEnd) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                    showToast(throwable.getMessage());
                });
    }

}
