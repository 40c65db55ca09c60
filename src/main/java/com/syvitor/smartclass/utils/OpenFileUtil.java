package com.syvitor.smartclass.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.syvitor.smartclass.app.SCApplication;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that opens a downloaded file in another app, chosen by the file's type.
 */
public class OpenFileUtil {

    private static final String FILE_PROVIDER_AUTHORITY = "com.syvitor.smartclass.fileprovider";

    /**
     * A chooser over ACTION_VIEW with the file's MIME type (from its extension, any type when
     * unknown), so starting it never fails even when no app can open the file. From Android 7 on
     * the file is shared through the app's FileProvider.
     */
    public static Intent getOpenFileIntent(String path) {
        File file = new File(path);
        Context context = SCApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        Intent chooser = Intent.createChooser(intent, "打开文件");
        // The read grant is also set on the chooser so that it reaches the app picked from it.
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return chooser;
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // No dot, or a trailing dot as in "notes.", means there is no extension, so any type is
        // used.
        if (dot < 0 || dot == fileName.length() - 1) {
            return "*/*";
        }
        // Lower-cased with Locale.ROOT so that "PDF" maps like "pdf" whatever the device locale.
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType == null ? "*/*" : mimeType;
    }
}
