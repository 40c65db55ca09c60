/*
 * Shows a paged, pull-to-refresh list of class evaluation appeals for one status and lets the user
 * approve or reject an appeal with a comment. The status travels in the arguments set by
 * newInstance, is read in onCreate, and then keys the view model, so fragments with different
 * status values ask for different view models. onActivityCreated builds the adapter over the view
 * model's appeal list, wires refresh, load-more and item clicks, and starts the first load, which
 * needs the views bound in onCreateView beforehand. Loading and appeal handling both go through
 * the view model, are composed with SchedulerTransformer, and are disposed with this fragment's
 * lifecycle through AutoDispose.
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

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateAppealQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassEvaluateAppealViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluateAppealFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.srl_root)
    SwipeRefreshLayout swipeRefreshLayout;

    private int status;
    private ClassEvaluateAppealQuickAdapter adapter;
    private ClassEvaluateAppealViewModel viewModel;

    /**
     * The status is kept in the arguments bundle so it is still there when the fragment is
     * recreated; onCreate throws if no arguments are set.
     */
    public static ClassEvaluateAppealFragment newInstance(int status) {
        ClassEvaluateAppealFragment fragment = new ClassEvaluateAppealFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void bindListeners() {
        // Pull-to-refresh passes isLoadMore false, the same mode as the first load in
        // onActivityCreated.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(false);
        });
        // Only tv_action is handled; clicks on other child views fall through without any effect.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_action:
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.customView(R.layout.dialog_approval_evaluate, false);
                    MaterialDialog materialDialog = builder.show();
                    View dialogView = materialDialog.getCustomView();
                    EditText etComment = (EditText) dialogView.findViewById(R.id.et_comment);
                    Button btnReject = (Button) dialogView.findViewById(R.id.btn_reject);
                    Button btnApprove = (Button) dialogView.findViewById(R.id.btn_approve);
                    ImageButton btnClose = (ImageButton) dialogView.findViewById(R.id.btn_close_dialog);

                    // the comment is read when a button is pressed, after the user has typed it
                    btnReject.setOnClickListener(v -> {
                        // 2 means reject and 1 means approve; the approval dialog is dismissed at
                        // once, before the user answers the confirmation that follows.
                        showAppealDialog(position, 2, etComment.getText().toString());
                        materialDialog.dismiss();
                    });
                    btnApprove.setOnClickListener(v -> {
                        showAppealDialog(position, 1, etComment.getText().toString());
                        materialDialog.dismiss();
                    });
                    btnClose.setOnClickListener(v -> {
                        materialDialog.dismiss();
                    });
                    break;
            }
        });


        // Load-more requests pass isLoadMore true, which is also what lets a failed request call
        // loadMoreFail in loadData.
        adapter.setOnLoadMoreListener(() -> {
            loadData(true);
        }, recyclerView);
    }

    private void initAdapter() {
        // viewModel must already be set because the adapter is built from its appeal list;
        // onActivityCreated keeps that order.
        adapter = new ClassEvaluateAppealQuickAdapter(R.layout.item_class_evaluate_appeal, viewModel.getAppeals());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key is the status as text, for example "1" for status 1, so the status 0 and status
        // 1 tabs do not share one view model.
        viewModel = getViewModelWithKey("" + status, ClassEvaluateAppealViewModel.class);
        initAdapter();
        bindListeners();
        // The spinner is turned on by hand because setRefreshing(true) does not fire the refresh
        // listener; loadData turns it off on success and on error.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments that are present but lack the "status" key fall back to status 0.
            status = arguments.getInt("status", 0);
        } else {
            throw new RuntimeException("approval status cann't be emtpy");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_appeal, container, false);
        bindViews(view);
        return view;
    }

    private void loadData(boolean isLoadMore) {
        viewModel.loadAppeals(isLoadMore, status)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isEnd -> {
                    // When isEnd is true the adapter is told no more pages follow; otherwise this
                    // page is marked complete so scrolling can ask for the next one.
                    if (isEnd) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a failed load-more resets the adapter's load-more state; a failed
                    // refresh just hides the spinner and shows the message.
                    if (isLoadMore) {
                        adapter.loadMoreFail();
                    }
                    showToast(throwable.getMessage());
                });
    }

    private void showAppealDialog(int pos, int approve, String comment) {
        // For approve 1 the question asks to confirm passing the appeal; any other value, such as
        // 2, asks to confirm rejecting it.
        String text = "确认" + (approve == 1 ? "通过" : "拒绝") + "该申诉？";
        showConfirmDialog(text, "确定", "点错了", (dialog, which) -> {
            // Runs only after the user confirms; pos is the adapter position captured when
            // tv_action was clicked.
            viewModel.handleAppeal(pos, comment, approve)
                    .compose(SchedulerTransformer.completableTransformer())
                    .compose(withProgressCompletable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(() -> {
                        // On success the whole list is redrawn, not just row pos, and a success
                        // toast is shown; on error only the throwable's message is shown.
                        adapter.notifyDataSetChanged();
                        showToast("操作成功");
                    }, throwable -> {
                        showToast(throwable.getMessage());
                    });

        });
    }
}
