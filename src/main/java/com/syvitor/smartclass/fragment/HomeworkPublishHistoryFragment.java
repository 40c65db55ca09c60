/*
 * Lists published homework in a pull-to-refresh list with paging and downloadable attachments.
 * onActivityCreated fetches the list and user view models, builds the adapter on the view model's
 * homework list, attaches listeners and starts the first load. Every load goes through loadData,
 * with false for a refresh and true for the next page. An item's action button opens
 * RegisterHomeworkNotHandInDialogFragment. Attachment callbacks either download a file to
 * Constant.attachmentPath or open the local copy.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.syvitor.smartclass.adapter.HomeworkHistoryQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCFile;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.utils.OpenFileUtil;
import com.syvitor.smartclass.viewmodel.HomeworkPublishHistoryViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class HomeworkPublishHistoryFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initViews; setListeners and loadData both need it to exist already.
     */
    HomeworkHistoryQuickAdapter adapter;

    private HomeworkPublishHistoryViewModel viewModel;
    private UserViewModel userViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_publish_history, container, false);
        bindViews(view);
        return view;
    }

    private void setListeners() {
        // A pull refresh reloads from the start. The adapter's load-more callback fires as
        // recyclerView nears its end and asks for the next page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            this.loadData(false);
        });

        adapter.setOnLoadMoreListener(() -> {
            this.loadData(true);
        }, recyclerView);

        // position is looked up in viewModel.getHomeworks(), the list passed to the adapter. That
        // row's work and class ids open the dialog as a child fragment under tag "df".
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item_btn_action) {
                SCHomework homework = viewModel.getHomeworks().get(position);
                DialogFragment dialogFragment = RegisterHomeworkNotHandInDialogFragment.newInstance(homework.getWorkid(), homework.getClassid());
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                dialogFragment.show(ft, "df");
            }
        });

        adapter.setAttachmentListener(new HomeworkHistoryQuickAdapter.HomeworkAttachmentListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onAttachmentDownload(SCFile file) {
                // Storage permission is required before anything is written. Without it only a
                // message appears and nothing is downloaded.
                HomeworkPublishHistoryFragment.this.requestStoragePermission().subscribe(aBoolean -> {
                    if (aBoolean) {
                        showProgress();

                        String fileName = file.getFilename();
                        // The file is saved under its own file name. Progress callbacks come at
                        // most once every 30 ms, and setPassIfAlreadyCompleted(false) downloads
                        // again even when a finished copy already exists.
                        DownloadTask task = new DownloadTask.Builder(file.getFileurl(), Constant.attachmentPath, fileName)
                                .setMinIntervalMillisCallbackProcess(30)
                                .setPassIfAlreadyCompleted(false)
                                .build();

                        task.enqueue(new DownloadListener() {
                            @Override
                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                HomeworkPublishHistoryFragment.this.dismissDialog();
                                adapter.notifyDataSetChanged();

                                if (cause != EndCause.COMPLETED) {
                                    ToastUtils.showShort("下载失败，请稍后再试");
                                }
                            }

                            // The remaining DownloadListener callbacks have empty bodies; only the
                            // end of the task is acted on.
                            @Override
                            public void taskStart(@NonNull DownloadTask task) {

                            }

                            @Override
                            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> headerFields) {

                            }

                            @Override
                            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long bytes) {

                            }

                            @Override
                            public void connectTrialEnd(@NonNull DownloadTask task, int code, @NonNull Map<String, List<String>> headerFields) {

                            }

                            @Override
                            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

                            }

                            @Override
                            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

                            }

                            @Override
                            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> headerFields) {

                            }

                            @Override
                            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long bytes) {

                            }

                            @Override
                            public void connectStart(@NonNull DownloadTask task, int code, @NonNull Map<String, List<String>> headerFields) {

                            }

                            @Override
                            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long bytes) {

                            }
                        });
                    } else {
                        showToast("请先开启读写文件权限");
                    }
                });
            }

            @Override
            public void onAttachmentOpen(SCFile file) {
                // Opens the downloaded copy with an intent built from its local path.
                Intent intent = OpenFileUtil.getOpenFileIntent(file.getLocalFilePath());
                getActivity().startActivity(intent);
            }
        });
    }

    private void initViews() {
        // The adapter keeps the view model's homework list and is only told to redraw after loads.
        // The empty tip view shows when the list has no items.
        adapter = new HomeworkHistoryQuickAdapter(R.layout.item_homework_hitstory, viewModel.getHomeworks());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyTipView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkPublishHistoryViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        initViews();
        setListeners();

        // The spinner is turned on by hand because this first load is not started by a pull
        // gesture.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    /**
     * Both branches handle the result the same way. True means there are no further pages, so
     * load-more is ended; false means a page arrived and more may follow.
     */
    private void loadData(boolean loadMore) {
        // isStudent decides whether the list is filtered by the checked class.
        if (userViewModel.isStudent()) {
            viewModel.loadHomeworksByClass(userViewModel.getCheckedClassId(), loadMore)
                    .compose(SchedulerTransformer.observableTransformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(result -> {
                        swipeRefreshLayout.setRefreshing(false);
                        if (result) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }, throwable -> {
                        showToast(throwable.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed refresh leaves the load-more footer alone. Only a failed page
                        // load marks load-more as failed, so the footer can offer a retry.
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }
                    });
        } else {
            viewModel.loadHomeworks(loadMore)
                    .compose(SchedulerTransformer.observableTransformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(result -> {
                        swipeRefreshLayout.setRefreshing(false);
                        if (result) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }, throwable -> {
                        showToast(throwable.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

}
