// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.BasePickerView (library not served): the picker's
// content hosted in a Dialog (this stand-in always uses a dialog, so getDialog() is never null).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BasePickerView {
    protected final Context context;
    protected Dialog mDialog;
    protected View contentContainer;
    private final boolean dialogMode;

    public BasePickerView(Context context, boolean dialogMode) {
        this.context = context;
        this.dialogMode = dialogMode;
    }

    protected void initDialog(View content, boolean cancelable) {
        contentContainer = content;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void show(boolean withAnim) {
        show();
    }

    public void show(View v) {
        show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public boolean isDialog() {
        return dialogMode;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public BasePickerView setOnDismissListener(final com.bigkoo.pickerview.listener.OnDismissListener listener) {
        if (mDialog != null) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onDismiss(BasePickerView.this);
                }
            });
        }
        return this;
    }

    public View findViewById(int id) {
        return contentContainer == null ? null : contentContainer.findViewById(id);
    }
}
