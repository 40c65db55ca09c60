/*
 * Shows paged homework statistics for one class, identified by the "classid" argument.
 * Pull-to-refresh and the ready subscription both reload the first page, and scrolling to the end
 * loads the next page; both use loadStatistics, which updates the refresh spinner and the
 * adapter's load-more state. An item's action button opens RegisterWorkQualityDialogFragment with
 * that row as JSON. When an EVENT_REGISTER_WORK_QUALITY_SUCCESS bus event arrives, the list
 * reloads from the first page.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.HomeworkStatisticsSingleQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.viewmodel.HomeworkStatisticsSingleClassViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HomeworkStatisticsSingleClassFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private String classId;
    private HomeworkStatisticsSingleClassViewModel viewModel;
    private HomeworkStatisticsSingleQuickAdapter adapter;

    /**
     * The class id travels in the arguments Bundle under "classid", where onCreate reads it back.
     */
    public static HomeworkStatisticsSingleClassFragment newInstance(String classid) {
        HomeworkStatisticsSingleClassFragment fragment = new HomeworkStatisticsSingleClassFragment();
        Bundle args = new Bundle();
        args.putString("classid", classid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after initRecyclerView, which creates the adapter used here.
     */
    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadStatistics(false);
        });
        adapter.setOnLoadMoreListener(() -> {
            loadStatistics(true);
        }, recyclerView);
    }

    /**
     * The adapter wraps the view model's statistics list, so loads only need notifyDataSetChanged;
     * the empty view shows when that list is empty.
     */
    private void initRecyclerView() {
        adapter = new HomeworkStatisticsSingleQuickAdapter(R.layout.item_homework_statistics_single, viewModel.getStatisticsList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_action) {
                // The row at the tapped position is serialized to JSON and passed to the dialog
                // along with this fragment's class id.
                String homeworkInfo = FastJsonHelper.toJson(viewModel.getStatisticsList().get(position));
                DialogFragment df = RegisterWorkQualityDialogFragment.newInstance(homeworkInfo, classId);
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                df.show(transaction, "df");
            }
        });
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_REGISTER_WORK_QUALITY_SUCCESS) {
            loadStatistics(false);
        }
    }

    /**
     * getViewModelWithKey is given classId so that each class page asks for its own view model.
     * Then come the bus subscription, the adapter, the listeners, and finally a first-page load
     * with the spinner already showing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModelWithKey(classId, HomeworkStatisticsSingleClassViewModel.class);
        subscribeBusEvents();
        initRecyclerView();
        setListeners();
        swipeRefreshLayout.setRefreshing(true);
        loadStatistics(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            // A fragment created without arguments fails immediately; with arguments but no
            // "classid", classId becomes an empty string.
            throw new RuntimeException("classId dismiss");
        }
        classId = bundle.getString("classid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_statistics_single_class, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * isLoadmore false asks for the first page (refresh) and true for the next page; both outcomes
     * stop the refresh spinner.
     */
    private void loadStatistics(boolean isLoadmore) {
        viewModel.loadStatistics(classId, isLoadmore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(more -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // A true result calls loadMoreEnd, which stops further paging; false calls
                    // loadMoreComplete, so the next scroll to the end can load again.
                    if (more) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                    showToast(throwable.getMessage());
                });
    }
}
