/*
 * Opens the Matisse picker for images only, with numbered selection, a six-column grid, a camera
 * entry and Glide thumbnails. The activity version and the fragment overloads apply the same
 * settings. The fragment overloads default to nine images and request code 1001, and the caller's
 * onActivityResult must match that code to read the picks.
 */
package com.syvitor.smartclass.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.common.matisse.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 相册选择
 */
public class MatisseHelper {

    /**
     * Always reports back under request code 1001; maxCount caps how many images can be chosen.
     */
    public static void openPicker(Activity activity,int maxCount) {
        SelectionCreator creator = Matisse.from(activity).choose(MimeType.ofImage());
        creator.countable(true); // 有序选择图片
        creator.spanCount(6); // 格里大小
        creator.capture(true); // 显示拍摄
        // Photos taken in the picker are shared through a FileProvider whose declared authority
        // must equal this string, or no content URI can be made for them.
        creator.captureStrategy(new CaptureStrategy(true, "com.syvitor.smartclass.fileprovider"));
        creator.maxSelectable(maxCount);
        creator.restrictOrientation(-1); // 选择方向
        creator.thumbnailScale(0.85f); // 缩略图的比例
        creator.restrictOrientation(0);
        creator.theme(R.style.Matisse_Zhihu);
        creator.imageEngine(new Glide4Engine());
        creator.forResult(1001);
    }

    public static void openPickerFromFragment(Fragment fragment) {
        openPickerFromFragment(fragment, 9);
    }

    public static void openPickerFromFragment(Fragment fragment, int maxCount) {
        openPickerFromFragment(fragment, maxCount, 1001);
    }

    public static void openPickerFromFragment(Fragment fragment, int maxCount, int requestCode) {
        SelectionCreator creator = Matisse.from(fragment).choose(MimeType.ofImage());
        creator.countable(true); // 有序选择图片
        creator.spanCount(6); // 格里大小
        creator.capture(true); // 显示拍摄
        creator.captureStrategy(new CaptureStrategy(true, "com.syvitor.smartclass.fileprovider"));
        creator.maxSelectable(maxCount);
        creator.restrictOrientation(-1); // 选择方向
        creator.thumbnailScale(0.85f); // 缩略图的比例
        creator.restrictOrientation(0);
        creator.theme(R.style.Matisse_Zhihu);
        creator.imageEngine(new Glide4Engine());
        creator.forResult(requestCode);
    }
}
