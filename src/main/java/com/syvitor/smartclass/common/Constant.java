/*
 * Shared mutable static login id and token, plus the fixed attachment folder on external storage.
 */
package com.syvitor.smartclass.common;

import com.blankj.utilcode.util.PathUtils;

public class Constant {
    public static String loginUserId = "";
    public static String loginToken = "";
    public static final String attachmentPath = PathUtils.getExternalStoragePath() + "/attachment";
}
