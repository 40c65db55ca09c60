/*
 * Lists honor records for one class in a pull-to-refresh list with paging. newInstance stores the
 * class id and a type in the arguments, onCreate reads them back, and onActivityCreated fetches a
 * view model keyed by class id, wires the adapter to that model's honor list and loads the first
 * page. Pull-to-refresh reloads from the start and scrolling to the end loads the next page. Each
 * result tells the adapter whether the last page was reached.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluateHonorQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.ClassEvaluateHonorVerifyViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluateHonorRecordsFragment extends BaseFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    ClassEvaluateHonorVerifyViewModel viewModel;

    /**
     * Set in onCreate from the arguments; both are passed to every load.
     */
    String classId;
    int type;

    ClassEvaluateHonorQuickAdapter adapter;

    /**
     * Arguments are kept by the framework when it re-creates the fragment, which is why the values
     * go into a Bundle rather than straight into fields.
     */
    public static ClassEvaluateHonorRecordsFragment newInstance(String classId, int type) {
        ClassEvaluateHonorRecordsFragment fragment = new ClassEvaluateHonorRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", classId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        // The adapter shares the view model's list, so loads that fill that list show after
        // notifyDataSetChanged.
        adapter = new ClassEvaluateHonorQuickAdapter(R.layout.item_classevaluate_honor, viewModel.getHonors());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(createTipView("暂无学生上传荣誉"));

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_look) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_verify_honor, false);
                builder.show();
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
        // The view model is fetched with classId as its key, so classId must already have been
        // read in onCreate.
        viewModel = getViewModelWithKey(classId, ClassEvaluateHonorVerifyViewModel.class);
        setupViews();

        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the class id and type are unknown, so creation fails at once instead
        // of loading with nulls.
        if(bundle == null)
            throw new RuntimeException("dismiss class");

        classId = bundle.getString("classid");
        type = bundle.getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_honor_records, container, false);
        bindViews(view);
        return view;
    }

    /**
     * isLoadMore false means a refresh from the first page, true the next page; the observable
     * emits whether the loaded page is the last one.
     */
    private void loadData(boolean isLoadMore) {
        viewModel.loadHonors(classId, type, isLoadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(isLastPage -> {
                    // loadMoreEnd stops further load-more requests for the list; loadMoreComplete
                    // lets the next one fire.
                    if(isLastPage)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();

                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a load-more failure marks the footer as failed; a failed refresh just
                    // stops the spinner and shows the message.
                    if (isLoadMore) {
                        adapter.loadMoreFail();
                    }
                    showToast(throwable.getMessage());
                });
    }
}
