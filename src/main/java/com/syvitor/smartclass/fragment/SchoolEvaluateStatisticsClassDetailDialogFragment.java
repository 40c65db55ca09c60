package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syvitor.smartclass.R;

/**
 * Right-side full-height dialog with one class's evaluation statistics, opened from a row of the
 * class statistics list. It is a plain dialog fragment, like the list that opens it.
 */
public class SchoolEvaluateStatisticsClassDetailDialogFragment extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not applied. The window
        // size set below decides instead.
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_school_evaluate_statistics_class_detail_dialog, null);
        Dialog dialog = new Dialog(getActivity(), R.style.MainBottomSheetDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Same placement as the deduction detail dialog: pinned right, filling the height.
        Window window = dialog.getWindow();
        // Gravity.RIGHT keeps the dialog on the right even in right-to-left layouts, unlike
        // Gravity.END.
        window.setGravity(Gravity.RIGHT);
        // Removes the decor padding so the content reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions match the window.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }
}
