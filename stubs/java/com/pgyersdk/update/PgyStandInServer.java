// Stand-in only (not part of the Pgyer SDK): a stand-in of the update service, asked by the stand-in
// PgyUpdateManager, that a test can publish a version on. By default it knows no newer build ("no update");
// publish() makes it report a build, fail() makes checks fail, reset() clears both.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public final class PgyStandInServer {
    private static AppBean sLatest;
    private static Exception sFailure;

    /** The newest published build; the app compares its version code with its own. */
    public static synchronized void publish(AppBean latest) {
        sLatest = latest;
        sFailure = null;
    }

    public static synchronized void fail(Exception failure) {
        sFailure = failure;
    }

    public static synchronized void reset() {
        sLatest = null;
        sFailure = null;
    }

    static synchronized AppBean latest() {
        return sLatest;
    }

    static synchronized Exception failure() {
        return sFailure;
    }
}
