/*
 * Signs a body by prefixing a fixed salt, taking the MD5 hex digest and lowercasing it.
 */
package com.syvitor.smartclass.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class SignUtils {

    public static String sign(String body) {
        String s ="YOUR_SIGN_SALT"+body;
return EncryptUtils.encryptMD5ToString(s).toLowerCase();
    }
}
