// Stand-in for AgentWeb 4.x com.just.agentweb.IUrlLoader (library not served): loads urls into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
