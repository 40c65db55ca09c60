/*
 * Thin wrappers over ARouter. Each builds a Postcard for a route path, optionally adds extras, and
 * navigates. openPhotoBrowser always targets "/app/photobrowse", passing the image string as
 * "imagesJson" and the starting index as "position", so the destination must read those exact
 * keys.
 */
package com.syvitor.smartclass.helper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouteHelper {

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigateWithParams(String path, String paramKey, String paramValue) {
        Postcard postcard = ARouter.getInstance().build(path);
        postcard.withString(paramKey,paramValue);
        postcard.navigation();
    }

    public static void openPhotoBrowser(String images, int position) {
        Postcard postcard = ARouter.getInstance().build("/app/photobrowse");
        postcard.withString("imagesJson", images);
        postcard.withInt("position", position);
        postcard.navigation();
    }
}
