package com.syvitor.smartclass.view;

import android.app.Activity;

/**
 * The activity variant of {@link TopUpImageDialog}: the same chooser, with the results (request
 * codes 200 for the camera and 2 for the gallery) going to the activity's onActivityResult.
 */
public class TopUpImageActivityDialog {

    /**
     * The activity's own startActivityForResult is the launcher, so no fragment is needed.
     */
    public static void show(final Activity activity) {
        TopUpImageDialog.showChooser(activity, activity::startActivityForResult);
    }
}
