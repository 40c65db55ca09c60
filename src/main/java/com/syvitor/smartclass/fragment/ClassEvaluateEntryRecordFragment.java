/*
 * Lists the evaluation records of one class, with pull-to-refresh, load-more and revoke. The class
 * id travels in the fragment arguments under "classid", is read in onCreate and is used as the key
 * for the view model. loadRecords drives both refresh and paging through that view model.
 * revokeRecord deletes one record after a confirm dialog. Both redraw the adapter, which shows the
 * view model's event list.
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
import com.syvitor.smartclass.adapter.ClassEvaluateEntryRecordQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassEvaluateEntryRecordViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluateEntryRecordFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private ClassEvaluateEntryRecordQuickAdapter adapter;
    private ClassEvaluateEntryRecordViewModel viewModel;

    private String classId;

    /**
     * Callers must use this factory, because onCreate throws when the arguments are absent.
     */
    public static ClassEvaluateEntryRecordFragment newInstance(String classId) {
        ClassEvaluateEntryRecordFragment fragment = new ClassEvaluateEntryRecordFragment();
        Bundle args = new Bundle();
        args.putString("classid", classId);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        // Pull-to-refresh reloads from scratch and reaching the end appends, both through
        // loadRecords.
        swipeRefreshLayout.setOnRefreshListener(() -> loadRecords(false));
        adapter.setOnLoadMoreListener(() -> loadRecords(true), recyclerView);

        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.tv_revoke) {
                showConfirmDialog("确认撤销该记录?", "撤销", "点错了",
                        (dialog, action) -> revokeRecord(position));
            }
        }));
    }

    private void setupRecyclerView() {
        // The adapter shows viewModel.getEvents(), so it must be set up after onActivityCreated
        // obtains the view model.
        adapter = new ClassEvaluateEntryRecordQuickAdapter(R.layout.item_classevaluate_record, viewModel.getEvents());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is looked up with classId as its key and then given the same id before
        // any load.
        viewModel = getViewModelWithKey(classId, ClassEvaluateEntryRecordViewModel.class);
        viewModel.setClassId(classId);
        setupRecyclerView();
        bindListeners();
        // The spinner is turned on by hand for the first load because no pull gesture started it.
        swipeRefreshLayout.setRefreshing(true);
        loadRecords(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("classid dismiss");
        }
        // A missing key yields an empty class id rather than null.
        classId = bundle.getString("classid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_class_evaluate_entry_record, container, false);
        bindViews(root);
        return root;
    }

    /**
     * append chooses between loading the next page and a full reload.
     */
    private void loadRecords(boolean append) {
        viewModel.loadEvents(append)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(success -> {
                    // A true result ends paging with loadMoreEnd; false marks this page as done so
                    // that more can load.
                    if (success) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }, t -> {
                    // Only a failed append reports loadMoreFail; a failed refresh just stops the
                    // spinner and shows the error.
                    if (append) {
                        adapter.loadMoreFail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    showToast(t.getMessage());
                });
    }

    /**
     * Deletes the record at the given list position through the view model; the list is redrawn
     * only after the delete completes.
     */
    private void revokeRecord(int position) {
        viewModel.deleteEvent(position)
                .compose(SchedulerTransformer.completableTransformer())
                .compose(withProgressCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    showToast("操作成功");
                    adapter.notifyDataSetChanged();
                }, t -> {
                    showToast(t.getMessage());
                });
    }
}
