/*
 * Lists leave requests for the class currently checked in UserViewModel, with pull-to-refresh,
 * paged load-more, and a dialog to approve or reject a request. onCreateView binds the views.
 * onActivityCreated gets both view models, builds the adapter on the leave list, registers the
 * listeners and starts the first load with the spinner shown. loadLeaves clears the spinner and
 * the load-more state on both success and error. submitApproval redraws the list after the view
 * model call completes.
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
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassLeaveQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassLeaveApplyViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassLeaveApplyFragment extends BaseFragment {

    /**
     * Assigned by bindViews in onCreateView and used from onActivityCreated onwards.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    private ClassLeaveApplyViewModel viewModel;
    private ClassLeaveQuickAdapter adapter;
    private UserViewModel userViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class_leave, container, false);
        bindViews(v);
        return v;
    }

    private void setupListeners() {
        // Pull-to-refresh passes false and load-more passes true; the view model receives this
        // flag together with the checked class id.
        swipeRefreshLayout.setOnRefreshListener(() -> loadLeaves(false));
        adapter.setOnLoadMoreListener(() -> loadLeaves(true), recyclerView);
    }

    private void setupAdapter() {
        adapter = new ClassLeaveQuickAdapter(R.layout.item_leave_record, viewModel.getLeaves(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the tv_action child opens the approval dialog; taps elsewhere in a row do
            // nothing.
            if (view.getId() == R.id.tv_action) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_approval_leavel_apply, false);
                MaterialDialog dialog = builder.show();
                View dialogView = dialog.getCustomView();
                Button btnApprove = dialogView.findViewById(R.id.btnApprove);
                Button btnReject = dialogView.findViewById(R.id.btnReject);
                EditText etRemarks = dialogView.findViewById(R.id.etRemarks);
                btnApprove.setOnClickListener(view1 -> {
                    // Approve sends status 1 and reject sends status 2; the remarks text is read
                    // at the moment of the click.
                    submitApproval(position, 1, etRemarks.getText().toString());
                    // The dialog closes as soon as the request is sent, without waiting for its
                    // result, which arrives later as a toast.
                    dialog.dismiss();
                });
                btnReject.setOnClickListener(view2 -> {
                    submitApproval(position, 2, etRemarks.getText().toString());
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(ClassLeaveApplyViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        setupAdapter();
        setupListeners();
        // setRefreshing(true) does not fire the refresh listener, so the spinner is shown here and
        // the first load is started explicitly.
        swipeRefreshLayout.setRefreshing(true);
        loadLeaves(false);
    }

    private void loadLeaves(boolean loadMore) {
        viewModel.loadLeaves(userViewModel.getCheckedClassId(), loadMore).compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((noMoreData) -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // noMoreData true calls loadMoreEnd so no further pages are requested; false
                    // calls loadMoreComplete so the next scroll to the end loads again.
                    if (noMoreData)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }, error -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Marks the load-more footer as failed instead of leaving it in the loading
                    // state.
                    adapter.loadMoreFail();
                    showToast(error.getMessage());
                });
    }

    private void submitApproval(int position, int status, String remarks) {
        // The view model call receives the row position, the status (1 to approve, 2 to reject)
        // and the remarks, and runs with withProgressCompletable applied.
        viewModel.cancelLeave(position, status, remarks).compose(SchedulerTransformer.completableTransformer())
                .compose(withProgressCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    // The list is redrawn only after success; on error it keeps its content and
                    // shows the error message.
                    adapter.notifyDataSetChanged();
                    showToast("操作成功");
                }, error -> showToast(error.getMessage()));
    }
}
