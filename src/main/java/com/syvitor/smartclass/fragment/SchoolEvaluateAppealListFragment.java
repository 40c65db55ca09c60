/*
 * Shows one page-loaded list of appeals, filtered by the status passed in newInstance. onCreate
 * reads the status, and onCreateView binds views and gets a view model keyed by that status, so
 * two lists with different statuses keep separate data. onActivityCreated attaches the adapter,
 * wires refresh, load-more and the review dialog, then loads the first page. Review decisions go
 * through the view model, and the list is redrawn on success.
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
import android.widget.ImageButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.SchoolEvaluateAppealQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateAppealViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SchoolEvaluateAppealListFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshlayout;

    /**
     * Defaults to 1 when the argument bundle lacks the key, though newInstance always puts it.
     */
    private int status;
    private SchoolEvaluateAppealViewModel viewModel;
    private SchoolEvaluateAppealQuickAdapter adapter;

    public static SchoolEvaluateAppealListFragment newInstance(int status) {
        SchoolEvaluateAppealListFragment fragment = new SchoolEvaluateAppealListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupListeners() {
        // Pull-to-refresh passes false to reload from the start; load-more passes true to append
        // the next page.
        swipeRefreshlayout.setOnRefreshListener(() -> {
            loadAppeals(false);
        });
        adapter.setOnLoadMoreListener(() -> {
            loadAppeals(true);
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the withdraw button reacts; it opens a review dialog bound to the tapped
            // position.
            if (view.getId() == R.id.item_btn_withdraw) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_review_appeal, false);
                // builder.show() returns the shown dialog, so its custom view exists and the
                // lookups below find the buttons.
                MaterialDialog dialog = builder.show();
                View dialogView = dialog.getCustomView();
                EditText etReason = dialogView.findViewById(R.id.et_reason);
                Button btnAgree = dialogView.findViewById(R.id.btn_agree);
                Button btnDisagree = dialogView.findViewById(R.id.btn_disagree);
                ImageButton ibtnClose = dialogView.findViewById(R.id.ibtn_close);
                // Agree sends handle state 1 (pass) and disagree sends 2 (reject), as the appeal's
                // status reads them, each with the comment text, which may be empty.
                btnAgree.setOnClickListener(dv -> {
                    reviewAppeal(position, 1, etReason.getText().toString());
                    dialog.dismiss();
                });
                btnDisagree.setOnClickListener(dv -> {
                    reviewAppeal(position, 2, etReason.getText().toString());
                    dialog.dismiss();
                });
                // Closing sends nothing and leaves the appeal unchanged.
                ibtnClose.setOnClickListener(dv -> dialog.dismiss());
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter shows the view model's appeal list, which loadAppeals fills before
        // notifying.
        adapter = new SchoolEvaluateAppealQuickAdapter(R.layout.item_school_evaluate_appeal, viewModel.getAppeals());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Shown when the list has no items.
        adapter.setEmptyView(createTipView("暂无申诉记录"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_appeal_list, container, false);
        bindViews(view);
        // status is already set here because onCreate runs before onCreateView; e.g. status 0
        // gives key "appeal_status_0".
        viewModel = getViewModelWithKey("appeal_status_" + status, SchoolEvaluateAppealViewModel.class);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
        setupListeners();
        // The spinner is shown before the first load, and both result branches in loadAppeals turn
        // it off.
        swipeRefreshlayout.setRefreshing(true);
        loadAppeals(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new RuntimeException("dismiss status arguments");
        }
        status = getArguments().getInt("status", 1);
    }

    /**
     * The emitted flag says whether the last page was reached: loadMoreEnd stops further load-more
     * calls, and loadMoreComplete allows the next one. On error, loadMoreFail marks the failed
     * load in the footer.
     */
    private void loadAppeals(boolean more) {
        viewModel.loadAppeals(status, more)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    swipeRefreshlayout.setRefreshing(false);
                    if (isLastPage) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshlayout.setRefreshing(false);
                    adapter.loadMoreFail();
                });
    }

    /**
     * Progress is shown for the call's duration; on success the list is redrawn so changes the
     * view model made to the appeal at that position appear.
     */
    private void reviewAppeal(int position, int handleState, String handleComment) {
        viewModel.handleAppeal(position, handleState, handleComment)
                .compose(SchedulerTransformer.completableTransformer())
                .compose(withProgressCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    adapter.notifyDataSetChanged();
                    showToast("审批成功");
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }
}
