// Stand-in for the Pgyer SDK 3.x com.pgyersdk.update.PgyUpdateManager (library not served): register() asks the
// stand-in update service (PgyStandInServer) and answers the listener on the main thread — a published build goes
// to onUpdateAvailable (the caller compares version codes), none to onNoUpdateAvailable, a failure to checkUpdateFailed.
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.update.javabean.AppBean;

public class PgyUpdateManager {
    private final boolean mForced;
    private final UpdateManagerListener mListener;

    private PgyUpdateManager(Builder builder) {
        mForced = builder.forced;
        mListener = builder.listener;
    }

    private void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                Exception failure = PgyStandInServer.failure();
                AppBean latest = PgyStandInServer.latest();
                if (failure != null) {
                    mListener.checkUpdateFailed(failure);
                } else if (latest == null) {
                    mListener.onNoUpdateAvailable();
                } else {
                    mListener.onUpdateAvailable(latest);
                }
            }
        });
    }

    public static class Builder {
        private boolean forced;
        private UpdateManagerListener listener;

        public Builder() {
        }

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            new PgyUpdateManager(this).check();
        }
    }
}
