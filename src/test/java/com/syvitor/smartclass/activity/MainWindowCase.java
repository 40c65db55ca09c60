package com.syvitor.smartclass.activity;

import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Opens the main window's account dialog and its rows, as the user taps them. */
abstract class MainWindowCase extends AppTestCase {

    /** The custom view of the dialog shown last. */
    static View dialogView() {
        // Assumes the latest dialog is a MaterialDialog; any other dialog throws
        // ClassCastException here.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    /** Taps the avatar and returns the account dialog's view. */
    View openAccountDialog(MainActivity main) {
        main.findViewById(R.id.civ_avatar).performClick();
        // ButterKnife's click debounce is re-armed by a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogView();
    }

    /** Taps a row of the account dialog and returns the dialog it opens. */
    View openFromAccountDialog(MainActivity main, int rowId) {
        // Returns the latest dialog right after the click, which is the one the tapped row opened.
        openAccountDialog(main).findViewById(rowId).performClick();
        return dialogView();
    }
}
