// Stand-in for the Pgyer SDK 3.x com.pgyersdk.update.UpdateManagerListener (library not served): the answer of an update check.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
