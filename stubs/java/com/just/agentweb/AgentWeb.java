// Stand-in for AgentWeb 4.x com.just.agentweb.AgentWeb (library not served): builds a real android.webkit.WebView
// (JavaScript and DOM storage on, links kept inside) with a top progress bar inside the given parent,
// and loads the url given to go().
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private final Activity mActivity;
    private final FrameLayout mFrameLayout;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        Context context = mActivity;
        mFrameLayout = new FrameLayout(context);
        mWebView = new WebView(context);
        mFrameLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mIndicator.setMax(100);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        mFrameLayout.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px, Gravity.TOP));
        mIndicator.setVisibility(View.GONE);
        mFrameLayout.setBackgroundColor(Color.WHITE);
        settings(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false for every url, so the WebView loads each link itself. The
                // library's web client instead hands schemes such as tel: or mailto: to other
                // apps.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mIndicator.setProgress(0);
                mIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mIndicator.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (builder.mLayoutParams != null) {
            builder.mViewGroup.addView(mFrameLayout, builder.mLayoutParams);
        } else {
            builder.mViewGroup.addView(mFrameLayout);
        }
        mWebLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                ViewGroup parent = (ViewGroup) mFrameLayout.getParent();
                if (parent != null) parent.removeView(mFrameLayout);
                mWebView.destroy();
            }
        };
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    private static void settings(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setDefaultTextEncodingName("utf-8");
        // Always uses LOAD_DEFAULT, where the library's default settings switch to cache-first
        // loading when the device has no network.
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(activity, fragment);
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    AgentWeb go(String url) {
        mWebView.loadUrl(url == null ? "about:blank" : url);
        return this;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private final Fragment mFragment;
        private ViewGroup mViewGroup;
        private ViewGroup.LayoutParams mLayoutParams;

        AgentBuilder(Activity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            mViewGroup = v;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder mAgentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(mAgentBuilder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder mAgentBuilder;

        CommonBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public PreAgentWeb createAgentWeb() {
            if (mAgentBuilder.mViewGroup == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(mAgentBuilder));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean isReady = false;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * This only sets the flag. The library's ready() is where it sets up the WebView, but this
         * stub does that setup in the AgentWeb constructor, when createAgentWeb() runs.
         */
        public PreAgentWeb ready() {
            if (!isReady) {
                isReady = true;
            }
            return this;
        }

        /** Loads the url (calls ready() first when it was not called). */
        public AgentWeb go(String url) {
            if (!isReady) ready();
            return mAgentWeb.go(url);
        }
    }
}
