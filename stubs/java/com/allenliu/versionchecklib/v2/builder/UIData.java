// Stand-in for AllenVersionChecker 2.x com.allenliu.versionchecklib.v2.builder.UIData (library not served): the
// title, content and download url shown by the update dialog.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String DOWNLOAD_URL = "download_url";
    private final Bundle versionBundle = new Bundle();

    private UIData() {
        versionBundle.putString(TITLE, "by `UIData.setTitle()` to set your update title");
        versionBundle.putString(CONTENT, "by `UIData.setContent()` to set your update content ");
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString(TITLE);
    }

    public String getContent() {
        return versionBundle.getString(CONTENT);
    }

    public String getDownloadUrl() {
        return versionBundle.getString(DOWNLOAD_URL);
    }
}
