/*
 * Lists school notices with pull-to-refresh and load-more paging, and shows one notice's page in a
 * WebView beside the list. loadNotices asks the view model for notices: false for a refresh, true
 * for the next page. The adapter holds the view model's notices list, so each result only needs
 * notifyDataSetChanged. After a refresh, the notice shown first is the one named by the noticeId
 * extra when the view model finds it, else the one at index 0. The select methods return the URL
 * that is loaded into the WebView.
 */
package com.syvitor.smartclass.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.NoticeQuickAdapter;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.NoticeViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * School notices: the paged list on the left, the chosen notice's detail page on the right.
 * Route /app/notice; the String extra "noticeId" names the notice to show first (else the newest).
 */
public class NoticeActivity extends BaseActivity {

    public static final String EXTRA_NOTICE_ID = "noticeId";

    private ImageButton ibtnBack;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private WebView webView;
    private TextView tvEmpty;

    private NoticeViewModel viewModel;
    private NoticeQuickAdapter adapter;
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        viewModel = getViewModel(NoticeViewModel.class);
        // This is null when the extra is absent; showFirstNotice then falls back to the first
        // notice.
        noticeId = getIntent().getStringExtra(EXTRA_NOTICE_ID);

        ibtnBack = findViewById(R.id.ibtn_back);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        webView = findViewById(R.id.web_view);
        tvEmpty = findViewById(R.id.tv_empty);

        // Setting a plain WebViewClient keeps links clicked inside a notice loading in this
        // WebView rather than handing them to an outside browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        adapter = new NoticeQuickAdapter(viewModel.getNotices());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The view model records the selection and returns its URL; the redraw lets the row
        // highlight follow the selection.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            showNotice(viewModel.selectNoticeByIndex(position));
            adapter.notifyDataSetChanged();
        });
        adapter.setOnLoadMoreListener(() -> loadNotices(true), recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> loadNotices(false));
        ibtnBack.setOnClickListener(view -> finish());

        // setRefreshing does not fire the refresh listener, so the spinner is turned on by hand
        // and the first load is called directly.
        swipeRefreshLayout.setRefreshing(true);
        loadNotices(false);
    }

    private void loadNotices(boolean loadMore) {
        viewModel.loadNotices(loadMore)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(noMore -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a refresh chooses which notice to show; after loading more pages, the
                    // current notice stays on screen.
                    if (!loadMore) {
                        showFirstNotice();
                    }
                    adapter.notifyDataSetChanged();
                    // loadMoreEnd stops further page requests, while loadMoreComplete lets the
                    // next scroll to the end fetch another page.
                    if (noMore) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // The load-more footer is marked failed after either kind of load fails.
                    adapter.loadMoreFail();
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Shows the notice named by the route's noticeId once it is in the list, otherwise the
     * newest one; nothing when the list is empty.
     */
    private void showFirstNotice() {
        // An empty list clears the detail pane to the empty text.
        if (viewModel.getNotices().isEmpty()) {
            showNotice("");
            return;
        }
        String url = "";
        // Example: if noticeId is "12" and selectNoticeById returns "" because that notice is not
        // loaded, index 0 is shown and noticeId is kept for the next refresh.
        if (!StringUtils.isEmpty(noticeId)) {
            url = viewModel.selectNoticeById(noticeId);
        }
        if (StringUtils.isEmpty(url)) {
            url = viewModel.selectNoticeByIndex(0);
        } else {
            // Shown once; later refreshes keep to the list's own choice.
            noticeId = null;
        }
        showNotice(url);
    }

    private void showNotice(String url) {
        // A null or empty URL hides the WebView and shows the empty text instead.
        if (StringUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView when the screen goes away, before the rest of the activity teardown
        // runs.
        webView.destroy();
        super.onDestroy();
    }
}
