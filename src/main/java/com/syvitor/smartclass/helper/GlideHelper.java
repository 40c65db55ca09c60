/*
 * Loads images into an ImageView through the app's generated GlideApp. The two URL loaders differ
 * only in disabling animation versus dropping the transition, and loadFileImage wraps a local path
 * in a File first.
 */
package com.syvitor.smartclass.helper;

import android.content.Context;
import android.widget.ImageView;

import com.syvitor.smartclass.app.GlideApp;

import java.io.File;

public class GlideHelper {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).loadString(url).dontAnimate().into(imageView);
    }

    public static void loadImageWithOption(Context context, String url, ImageView imageView) {
        GlideApp.with(context).loadString(url).dontTransition().into(imageView);
    }
    public static void loadFileImage(Context context, String path, ImageView imageView) {
        File imageFile = new File(path);
        GlideApp.with(context).loadFile(imageFile).dontAnimate().into(imageView);
    }

}
