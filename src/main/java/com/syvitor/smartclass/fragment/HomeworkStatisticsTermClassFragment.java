/*
 * Shows one class's term homework statistics as a list. newInstance stores the class id in the
 * arguments, and onCreate reads it back. onActivityCreated gets a view model keyed by that id,
 * attaches an adapter over the view model's statistics list, and starts the load. Android calls
 * onCreate, then onCreateView, then onActivityCreated, so the id and the inflated view both exist
 * before the list is set up. A successful load only redraws the adapter; a failed one shows the
 * error message as a toast.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.HomeworkStatisticsTermQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.HomeworkStatisticsTermClassViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HomeworkStatisticsTermClassFragment extends BaseFragment {
    /**
     * Filled from R.id.recyclerview by HomeworkStatisticsTermClassFragment_ViewBinding and set
     * back to null by its unbind.
     */
    RecyclerView recyclerView;
    private String classId;
    private HomeworkStatisticsTermClassViewModel viewModel;
    private HomeworkStatisticsTermQuickAdapter adapter;

    public static HomeworkStatisticsTermClassFragment newInstance(String classId) {
        HomeworkStatisticsTermClassFragment fragment = new HomeworkStatisticsTermClassFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreate reads; if classId is null, onCreate gets the
        // default value instead.
        bundle.putString("classid", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_statistics_term_class, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up with classId as the key, and it must be set before setupRecyclerView reads the
        // view model's statistics list.
        viewModel = getViewModelWithKey(classId, HomeworkStatisticsTermClassViewModel.class);
        // The adapter must exist before loadStatistics subscribes, because the success callback
        // calls adapter.notifyDataSetChanged.
        setupRecyclerView();
        loadStatistics();
    }

    private void loadStatistics() {
        viewModel.loadStatistics(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> adapter.notifyDataSetChanged(), e -> {
                    showToast(e.getMessage());
                });
    }

    private void setupRecyclerView() {
        adapter = new HomeworkStatisticsTermQuickAdapter(R.layout.item_homework_statistics_term, viewModel.getStatisticsList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The tip view is shown in place of rows while the adapter's list is empty.
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Only a fragment made without newInstance gets here, since newInstance always sets a
        // bundle.
        if (bundle == null) {
            throw new RuntimeException("classid dismiss");
        }
        classId = bundle.getString("classid", "");
    }
}
