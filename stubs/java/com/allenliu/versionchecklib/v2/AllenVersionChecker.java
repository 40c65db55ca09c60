// Stand-in for AllenVersionChecker 2.x com.allenliu.versionchecklib.v2.AllenVersionChecker (library not served):
// entry point of the "download only" update flow (see DownloadBuilder).
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private DownloadBuilder mCurrent;

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }

    /** Closes the dialog of the running mission, if any. */
    public void cancelAllMission(Context context) {
        DownloadBuilder.dismissOf(mCurrent);
        mCurrent = null;
    }

    public void setCurrent(DownloadBuilder builder) {
        mCurrent = builder;
    }
}
