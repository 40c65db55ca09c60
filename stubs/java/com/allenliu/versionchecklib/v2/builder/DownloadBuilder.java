// Stand-in for AllenVersionChecker 2.x com.allenliu.versionchecklib.v2.builder.DownloadBuilder (library not served):
// executeMission shows the update dialog (title, content); "立即升级" hands the download url to the system
// (ACTION_VIEW: browser / download), "取消" calls the cancel listener (or the force-update listener when one is set).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

public class DownloadBuilder {
    private final UIData versionBundle;
    private boolean isForceRedownload;
    private boolean isShowDownloadingDialog = true;
    private boolean isShowNotification = true;
    private boolean isSilentDownload;
    private boolean isShowDownloadFailDialog = true;
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;
    private AlertDialog dialog;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        isForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        isShowDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        isShowNotification = showNotification;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        isSilentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        isShowDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener cancelListener) {
        onCancelListener = cancelListener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    public boolean isForceRedownload() {
        return isForceRedownload;
    }

    public boolean isSilentDownload() {
        return isSilentDownload;
    }

    /** Shows the update dialog (or, when silent, starts the download at once). */
    public void executeMission(final Context context) {
        AllenVersionChecker.getInstance().setCurrent(this);
        if (isSilentDownload) {
            startDownload(context);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(versionBundle.getTitle())
                .setMessage(versionBundle.getContent())
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        startDownload(context);
                    }
                });
        if (forceUpdateListener == null) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.cancel();
                }
            });
        }
        builder.setCancelable(forceUpdateListener == null);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (onCancelListener != null) onCancelListener.onCancel();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void startDownload(Context context) {
        String url = versionBundle.getDownloadUrl();
        if (url == null || url.isEmpty()) {
            Log.w("AllenVersionChecker", "no download url");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AllenVersionChecker", "no app can open " + url, e);
        }
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public static void dismissOf(DownloadBuilder builder) {
        if (builder != null) builder.dismiss();
    }
}
