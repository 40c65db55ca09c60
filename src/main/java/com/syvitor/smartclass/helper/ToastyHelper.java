/*
 * Shows a short, info-styled Toasty message with its icon.
 */
package com.syvitor.smartclass.helper;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastyHelper {

    public static void showToast(Context context, String message) {
        Toasty.info(context, message, Toast.LENGTH_SHORT, true).show();
    }

}
