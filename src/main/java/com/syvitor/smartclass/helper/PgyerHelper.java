/*
 * Checks for app updates through the Pgyer SDK. checkUpdate registers a forced check and handles
 * the result itself. checkUpdateWithListener registers a non-forced check and leaves every
 * callback to the caller's listener.
 */
package com.syvitor.smartclass.helper;

import android.app.Activity;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.AppUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

public class PgyerHelper {

    public static void checkUpdate(Activity activity) {
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        // The reported version code is parsed as an integer, so a non-numeric
                        // value throws here. The download dialog with the release notes appears
                        // only when that code is higher than the installed one. For example, 12
                        // against an installed 11 prompts the user, but 11 against 11 does not.
                        int versionCode = Integer.parseInt(appBean.getVersionCode());
                        if (versionCode > AppUtils.getAppVersionCode()) {
                            DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(UIData.create().setTitle("版本更新").setContent(appBean.getReleaseNote()).setDownloadUrl(appBean.getDownloadURL()));
                            // Downloads the file again even if a matching one is already present.
                            builder.setForceRedownload(true);
                            builder.setOnCancelListener(() -> {

                            });
                            builder.executeMission(activity);
                        }
                    }

                    @Override
                    public void onNoUpdateAvailable() {

                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {

                    }
                })
                .register();
    }

    public static void checkUpdateWithListener(Activity activity, UpdateManagerListener listener) {
        new PgyUpdateManager.Builder()
                .setForced(false)
                .setUpdateManagerListener(listener)
                .register();
    }
}
