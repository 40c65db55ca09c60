/*
 * Lists one class's notices with pull-to-refresh and paging, and opens a notice in a detail dialog
 * on tap. onCreate reads the class id from the arguments. onActivityCreated gets the view model
 * keyed by that id, builds the adapter from its notice list, wires the listeners, subscribes to
 * bus events and starts the first load with the spinner on. loadData passes on to the adapter's
 * load-more footer whether the last page was reached.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassNoticeListQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassNoticeContentViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassNoticeContentFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private ClassNoticeContentViewModel viewModel;
    private ClassNoticeListQuickAdapter adapter;
    private String classId;

    public static ClassNoticeContentFragment newInstance(String id) {
        ClassNoticeContentFragment fragment = new ClassNoticeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_notice_content, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keying by classId keeps one view model per class. classId is already set because
        // onCreate precedes this callback.
        viewModel = getViewModelWithKey(classId, ClassNoticeContentViewModel.class);
        // The adapter must exist before setListeners, which registers the load-more and item-click
        // listeners on it.
        setupAdapter();
        setListeners();
        subscribeBusEvents();
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) throw new RuntimeException("classid dismiss");
        // Missing arguments throw, while a missing key leaves classId empty.
        classId = bundle.getString("classid", "");
    }

    /**
     * loadMore false restarts the list (first load or swipe) and true fetches the next page. A
     * true result ends the footer and false completes it. Errors stop the spinner, fail the footer
     * and toast the message.
     */
    private void loadData(boolean loadMore) {
        viewModel.loadNotices(classId, loadMore)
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

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(false));
        adapter.setOnLoadMoreListener(()-> loadData(true), recyclerView);
        // The tapped position goes to the view model to get the notice's detail URL, so it indexes
        // the same notice list the adapter was built from.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DialogFragment dialogFragment =
                    NoticeDetailDialogFragment.newInstance(viewModel.getNoticeDetailUrl(position));
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Shown through the child fragment manager with a fade transition, under the tag df.
            dialogFragment.show(ft, "df");
        });
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_SHOW_CLASS_NOTICE) {
            // this event needs no handling here
        }
    }

    public void setupAdapter() {
        // The adapter is built directly on the view model's notice list, and its empty view is set
        // after it is attached to the RecyclerView.
        adapter = new ClassNoticeListQuickAdapter(R.layout.item_class_notice,
                viewModel.getNotices());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 使用 setLayoutManager 来改变布局
        recyclerView.setAdapter(adapter);// 设置adapter
        adapter.setEmptyView(createEmptyTipView());
    }
}
