package com.syvitor.smartclass.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image-source chooser used where Matisse is not (Huawei devices): "拍照" starts the camera with
 * request code 200, "从相册选择" opens the gallery with request code 2. The result arrives in the
 * fragment's onActivityResult. Before the camera starts, the photo's file Uri is posted as
 * EVENT_CAMERA_RETURN, so the fragment knows where the photo is written (cameraUri.getPath() is the
 * file path).
 */
public class TopUpImageDialog {

    /**
     * onActivityResult tells the camera and gallery results apart by these two codes.
     */
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int REQUEST_CODE_CAMERA = 200;

    /**
     * Must equal the authority of the FileProvider declared for the app, the same one OpenFileUtil
     * uses.
     */
    static final String FILE_PROVIDER_AUTHORITY = "com.syvitor.smartclass.fileprovider";

    /**
     * Starts an activity for a result, from a fragment or from an activity.
     */
    interface Launcher {
        void startForResult(Intent intent, int requestCode);
    }

    /**
     * The dialog needs an activity context, so nothing is shown while the fragment is detached.
     */
    public static void show(final Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        showChooser(activity, fragment::startActivityForResult);
    }

    static void showChooser(final Context context, final Launcher launcher) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // The dialog is dismissed before the picker starts, so it is not left open
                    // behind it.
                    dialog.dismiss();
                    if (which == 0) {
                        openCamera(context, launcher);
                    } else {
                        openAlbum(context, launcher);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    static void openAlbum(Context context, Launcher launcher) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            launcher.startForResult(intent, REQUEST_CODE_ALBUM);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    static void openCamera(Context context, Launcher launcher) {
        // This is null when external storage is unavailable; the app's internal files directory is
        // then used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Either directory may not exist yet. If it cannot be created, the camera is not started.
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(context, "无法创建照片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name has one-second resolution, so two shots in the same second share a file name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        File photo = new File(dir, name);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, photo);
            // The write grant lets the camera app store the photo behind the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            outputUri = Uri.fromFile(photo);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The receivers read the photo's path from this Uri, so the file Uri is posted.
        RxBus.getInstance().post(BusEvent.Event.EVENT_CAMERA_RETURN, Uri.fromFile(photo));
        // The event has already been posted when no camera app is found.
        try {
            launcher.startForResult(intent, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }
}
