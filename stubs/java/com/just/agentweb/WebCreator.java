// Stand-in for AgentWeb 4.x com.just.agentweb.WebCreator (library not served): gives the hosted WebView.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
