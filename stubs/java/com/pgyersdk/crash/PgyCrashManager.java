// Stand-in for the Pgyer SDK 3.x com.pgyersdk.crash.PgyCrashManager (library not served): instead of uploading
// crash reports it writes each uncaught exception to logcat, then hands it to the previous handler.
package com.pgyersdk.crash;

import android.util.Log;

public class PgyCrashManager {
    private static final String TAG = "PgyCrashManager";
    private static Thread.UncaughtExceptionHandler sPrevious;
    private static Thread.UncaughtExceptionHandler sHandler;

    public static synchronized void register() {
        if (sHandler != null) return;
        sPrevious = Thread.getDefaultUncaughtExceptionHandler();
        sHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                reportCaughtException(e);
                if (sPrevious != null) sPrevious.uncaughtException(t, e);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(sHandler);
    }

    public static void reportCaughtException(Throwable e) {
        Log.e(TAG, "crash report", e);
    }
}
