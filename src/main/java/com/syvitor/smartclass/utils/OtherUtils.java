/*
 * Reports whether Build.MANUFACTURER equals "huawei", ignoring case.
 */
package com.syvitor.smartclass.utils;

import android.os.Build;

public class OtherUtils {

    public static boolean isHuawei() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }
}
