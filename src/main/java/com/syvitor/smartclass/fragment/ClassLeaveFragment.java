/*
 * Shows one class's leave records in a list with pull-to-refresh and paging. onCreate reads the
 * class id from the arguments. onActivityCreated then gets a view model keyed by that id, builds
 * the adapter from the view model's leave list, wires the refresh and load-more gestures to
 * loadData, and starts the first load with the spinner showing. Each load reports whether the last
 * page was reached, and that flag sets the adapter's load-more footer.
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
import com.syvitor.smartclass.adapter.ClassLeaveQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassLeaveViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassLeaveFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private ClassLeaveViewModel viewModel;
    private ClassLeaveQuickAdapter adapter;
    private String classId;

    public static ClassLeaveFragment newInstance(String classId) {
        ClassLeaveFragment fragment = new ClassLeaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * refreshMore is false for a pull-to-refresh or the first load and true for a load-more. The
     * emitted flag is true when no more pages remain, so the footer is ended rather than
     * completed. On error the spinner stops, the footer shows failure and the message is toasted.
     * AutoDispose ties the subscription to this fragment's lifecycle.
     */
    private void loadData(boolean refreshMore) {
        viewModel.loadLeaves(classId, refreshMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isEnd -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (isEnd) {
                        adapter.loadMoreEnd();
                    } else adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }, e -> {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                    showToast(e.getMessage());
                });
    }

    private void setupRecyclerView() {
        adapter = new ClassLeaveQuickAdapter(R.layout.item_leave_record,
                viewModel.getLeaves(), false);
        adapter.setEmptyView(createEmptyTipView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void setListeners(){
        swipeRefreshLayout.setOnRefreshListener(()-> loadData(false));
        adapter.setOnLoadMoreListener(()-> loadData(true), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_leave, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyed by classId, so fragments for different classes get separate view models. classId
        // is already set because onCreate runs before this callback.
        viewModel = getViewModelWithKey(classId, ClassLeaveViewModel.class);
        setupRecyclerView();
        // Runs after setupRecyclerView because the load-more listener is set on the adapter built
        // there.
        setListeners();
        // Turned on by hand because the first load is not started by a swipe.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments are fatal, while arguments without the key leave classId as an empty
        // string.
        if (bundle == null) throw new RuntimeException("classid dismiss");
        classId = bundle.getString("classid", "");
    }
}
