/*
 * Shows a class's exercise records in a pull-to-refresh list with paging and per-item deletion.
 * newInstance stores the class ID in the arguments, onCreate reads it back, and onActivityCreated
 * then keys the view model by it, so onCreate must run first. The adapter is built over the view
 * model's exercise list, and both loading and deleting run view-model streams that AutoDispose
 * ends with the fragment's lifecycle, redrawing the list on success.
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
import com.syvitor.smartclass.adapter.SubjectExecriseAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.SubjectExerciseViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SubjectExerciseRecordFragment extends BaseFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    private String classId;
    SubjectExerciseViewModel viewModel;
    SubjectExecriseAdapter adapter;

    /**
     * The "classid" key must match the one onCreate reads back.
     */
    public static SubjectExerciseRecordFragment newInstance(String classId) {
        SubjectExerciseRecordFragment fragment = new SubjectExerciseRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_exercise_record, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyed by classId, which onCreate has already set. A null ID here means the arguments
        // held no "classid" entry.
        viewModel = getViewModelWithKey(classId, SubjectExerciseViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SubjectExecriseAdapter(viewModel.getExercises());
        recyclerView.setAdapter(adapter);
        // Only taps on the delete button react. After the user confirms, the view model deletes
        // the item at the tapped position, and a toast reports either success or the error
        // message.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_delete) {
                showConfirmDialog("确定要删除该题目？", "删除", "点错了", (dialog, which) -> {
                    viewModel.deleteExercise(classId, position)
                            .compose(SchedulerTransformer.completableTransformer())
                            .compose(withProgressCompletable())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(() -> {
                                showToast("删除成功");
                                adapter.notifyDataSetChanged();
                            }, throwable -> {
                                showToast(throwable.getMessage());
                            });
                });
            }
        });
        // Pull-to-refresh calls loadData(false) and reaching the list end calls loadData(true);
        // the view model decides what each flag fetches.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(false);
        });
        adapter.setOnLoadMoreListener(() -> {
            loadData(true);
        }, recyclerView);
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are absent when the fragment was built without newInstance, so this fails
        // fast.
        if (null == bundle) {
            throw new RuntimeException("缺少班级ID");
        }
        classId = bundle.getString("classid");
    }

    /**
     * The emitted flag tells whether the last page has been reached. True ends paging with
     * loadMoreEnd, and false re-arms it with loadMoreComplete. Either way the refresh spinner
     * stops and the list redraws. On error, loadMoreFail is signalled only for load-more requests,
     * because a plain refresh never put the adapter into its loading-more state; the spinner still
     * stops and the message is toasted.
     */
    public void loadData(boolean isLoadMore) {
        viewModel.loadExercises(classId, isLoadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isFinished -> {
                    if (isFinished) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    if (isLoadMore) {
                        adapter.loadMoreFail();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    showToast(throwable.getMessage());
                });
    }
}
