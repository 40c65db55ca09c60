/*
 * Static accessors on the default SPUtils preferences store for string and boolean values. Each
 * getter returns the given default when the key is absent.
 */
package com.syvitor.smartclass.helper;

import com.blankj.utilcode.util.SPUtils;

public class SPHelper {

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean value) {
        return SPUtils.getInstance().getBoolean(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
    /**
     * Removes the key with a synchronous commit rather than an asynchronous apply.
     */
    public static void resetFlag(String key) {
        SPUtils.getInstance().remove(key, true);
    }
}
