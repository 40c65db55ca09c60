// Stand-in for the Pgyer SDK 3.x com.pgyersdk.update.javabean.AppBean (library not served): a published build.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionCode;
    private String releaseNote;
    private String downloadURL;

    public AppBean(String versionCode, String releaseNote, String downloadURL) {
        this.versionCode = versionCode;
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
