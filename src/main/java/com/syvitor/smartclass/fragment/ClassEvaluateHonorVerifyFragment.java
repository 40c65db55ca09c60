/*
 * Lets a class master review honors for the currently checked class: a paged, pull-to-refresh list
 * loaded with type 0, where tapping the approval item opens a dialog. The dialog holds two
 * counters held within 0 to 30, a remark field, and approve or reject buttons. Those send the
 * honor id, result code 1 or 2, both counts as text and the remark through the view model.
 * onActivityCreated fetches both view models before setupViews and the first load, since loadData
 * reads the class id from the user view model.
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
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateHonorQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCHonor;
import com.syvitor.smartclass.viewmodel.ClassEvaluateHonorVerifyViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluateHonorVerifyFragment extends BaseFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    ClassEvaluateHonorQuickAdapter adapter;
    ClassEvaluateHonorVerifyViewModel viewModel;
    UserViewModel userViewModel;

    private void setupViews() {
        adapter = new ClassEvaluateHonorQuickAdapter(R.layout.item_classevaluate_honor, viewModel.getHonors());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(view.getId() ==  R.id.tv_approval) {
                // Captured when the dialog opens, so approve or reject later acts on the honor
                // object tapped at position i.
                SCHonor honor = viewModel.getHonors().get(i);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_verify_honor, false);
                MaterialDialog dialog = builder.show();
                View customView = dialog.getCustomView();
                Button btnApprove = customView.findViewById(R.id.btn_approve);
                Button  btnReject = customView.findViewById(R.id.btn_reject);
                EditText etRemark = customView.findViewById(R.id.et_remark);

                ImageButton ibDecForGJ = customView.findViewById(R.id.ib_decrease_forgrjt);
                ImageButton ibIncForGJ = customView.findViewById(R.id.ib_inc_forgrjt);
                TextView tvForGJ = customView.findViewById(R.id.tv_forgrjt);

                ImageButton ibDecForKW = customView.findViewById(R.id.ib_decrease_forkw);
                ImageButton ibIncForKW = customView.findViewById(R.id.ib_inc_forkw);
                TextView tvForKW = customView.findViewById(R.id.tv_forkw);

                // Each minus button lowers its counter by one but not below 0, and each plus
                // raises it by one up to 30, so 30 stays 30 and 0 stays 0. The counter text is
                // parsed as an integer on every tap, so it must hold only digits.
                ibDecForGJ.setOnClickListener((view1)->{
                    int count = Integer.parseInt(tvForGJ.getText().toString());
                    count = count > 0 ? count - 1 : count;
                    tvForGJ.setText(count + "");
                });

                ibIncForGJ.setOnClickListener((view1)->{
                    int count = Integer.parseInt(tvForGJ.getText().toString());
                    count = count < 30 ? count + 1 : count;
                    tvForGJ.setText(count + "");
                });

                ibDecForKW.setOnClickListener((view1)->{
                    int count = Integer.parseInt(tvForKW.getText().toString());
                    count = count > 0 ? count - 1 : count;
                    tvForKW.setText(count + "");
                });

                ibIncForKW.setOnClickListener((view1)->{
                    int count = Integer.parseInt(tvForKW.getText().toString());
                    count = count < 30 ? count + 1 : count;
                    tvForKW.setText(count + "");
                });

                // Approve sends result 1 and reject result 2, with both counters passed as their
                // displayed text; the dialog closes right away without waiting for the request.
                btnApprove.setOnClickListener((view1)->{
                    String remark = etRemark.getText().toString();
                    String forgjt = tvForGJ.getText().toString();
                    String forkw = tvForKW.getText().toString();

                    submitVerify(honor.getHonorid(), 1, forgjt, forkw, remark);
                    dialog.dismiss();
                });

                btnReject.setOnClickListener((view1)->{
                    String remark = etRemark.getText().toString();
                    String forgjt = tvForGJ.getText().toString();
                    String forkw = tvForKW.getText().toString();

                    submitVerify(honor.getHonorid(), 2, forgjt, forkw, remark);
                    dialog.dismiss();
                });
            }
        });

        swipeRefreshLayout.setOnRefreshListener(()->{
            loadData(false);
        });

        adapter.setOnLoadMoreListener(()->{
            loadData(true);
        }, recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(ClassEvaluateHonorVerifyViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        setupViews();

        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_honor_verify, container, false);
        bindViews(view);
        return view;
    }

    private void loadData(boolean isLoadMore) {
        // The class is read from the user view model on each call, so a refresh uses whichever
        // class is checked at that time.
        String classid = userViewModel.getCheckedClassId();
        viewModel.loadHonors(classid, 0, isLoadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    // On the last page load-more stops; otherwise the adapter may request the next
                    // page when scrolled to the end.
                    if(isLastPage)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();

                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a load-more failure marks the footer as failed; a failed refresh just
                    // stops the spinner.
                    if (isLoadMore) {
                        adapter.loadMoreFail();
                    }
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Runs the verify request behind a progress indicator; on success it only redraws the list
     * from the shared honor list, without reloading it from the view model.
     */
    private void submitVerify(String honorid, int result, String forgrjt, String forkw, String remark) {
        viewModel.verifyHonor(honorid, result, forgrjt, forkw, remark)
                .compose(SchedulerTransformer.completableTransformer())
                .compose(withProgressCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(()->{
                    showToast("审核成功");
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    showToast("审核失败，失败原因：" + throwable.getMessage());
                });
    }
}
