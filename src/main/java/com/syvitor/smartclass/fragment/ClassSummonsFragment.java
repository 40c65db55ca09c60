/*
 * Shows the summonses for one class as a paged list with pull-to-refresh and load-more, and lets
 * the user acknowledge an item. The class id comes in through the arguments set by newInstance and
 * is read in onCreate. It is used both as the key when getting the view model and as the parameter
 * for loading. Refresh and load-more both go through loadSummons, which stops the spinner and
 * tells the adapter whether paging has reached the end.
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
import com.syvitor.smartclass.adapter.ClassSummonsQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassSummonsViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassSummonsFragment extends BaseFragment {

    RecyclerView rvSummons;
    SwipeRefreshLayout swipeRefreshLayout;

    private ClassSummonsViewModel viewModel;
    private ClassSummonsQuickAdapter summonsAdapter;

    private String classId;

    public ClassSummonsFragment() {
    }


    /**
     * Use this factory: onCreate throws when no arguments are set.
     */
    public static ClassSummonsFragment newInstance(String classId) {
        ClassSummonsFragment summonsFragment = new ClassSummonsFragment();

        Bundle args = new Bundle();
        args.putString("classid", classId);
        summonsFragment.setArguments(args);

        return summonsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_summons, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The class id is passed as the key, so pages for different classes ask for view models
        // under different keys.
        viewModel = getViewModelWithKey(classId, ClassSummonsViewModel.class);

        initRecyclerView();

        initListeners();

        // The spinner is switched on by hand because this first load is not started by a swipe.
        // loadSummons turns it off on both success and error.
        swipeRefreshLayout.setRefreshing(true);

        loadSummons(false);

    }

    private void initListeners() {

        // Pull-to-refresh passes false, reloading the same way as the first load rather than
        // appending.
        swipeRefreshLayout.setOnRefreshListener(() -> loadSummons(false));
        // The adapter calls this when scrolling reaches the end of rvSummons, until loadMoreEnd is
        // signalled.
        summonsAdapter.setOnLoadMoreListener(() -> {
            loadSummons(true);
        }, rvSummons);

        summonsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_confirm) {

                showConfirmDialog("确认已通知到所有学生该老师传唤信息?", "已传达", "点错了", (dialog, which) -> {
                    // The position indexes the view model's list, which the adapter shares. On
                    // success the whole list is redrawn to show the acknowledged state.
                    viewModel.acknowledgeSummons(position)
                            .compose(SchedulerTransformer.completableTransformer())
                            .compose(withProgressCompletable())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(() -> {
                                showToast("操作成功");
                                adapter.notifyDataSetChanged();
                            }, e -> {
                                showToast("操作失败,错误原因：" + e.getMessage());
                            });
                });
            }
        });
    }

    private void initRecyclerView() {

        summonsAdapter = new ClassSummonsQuickAdapter(R.layout.item_summons, viewModel.getSummonses());
        summonsAdapter.setEmptyView(createEmptyTipView());

        rvSummons.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSummons.setAdapter(summonsAdapter);

        summonsAdapter.setEmptyView(createEmptyTipView());

    }

    private void loadSummons(boolean loadMore) {
        viewModel.loadSummonses(classId, loadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isEnd -> {
                    swipeRefreshLayout.setRefreshing(false);

                    if (isEnd) {
                        // true means no more pages, so the adapter stops asking. false lets it
                        // request the next page.
                        summonsAdapter.loadMoreEnd();
                    } else {
                        summonsAdapter.loadMoreComplete();
                    }

                    summonsAdapter.notifyDataSetChanged();
                }, e -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a failed load-more marks the footer failed. A failed refresh just stops
                    // the spinner and shows the message.
                    if (loadMore) {
                        summonsAdapter.loadMoreFail();
                    }
                    showToast(e.getMessage());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle == null) {
            throw new RuntimeException("classid dismiss");
        }

        // A bundle without the key yields "", which is then used as the view model key and the
        // load parameter.
        classId = bundle.getString("classid", "");
    }
}
