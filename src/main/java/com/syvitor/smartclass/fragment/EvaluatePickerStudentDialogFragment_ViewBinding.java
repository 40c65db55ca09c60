/*
 * Connects EvaluatePickerStudentDialogFragment to its inflated layout. The constructor assigns the
 * list and search-box fields and routes OK clicks, search clicks and background touches to the
 * fragment's handlers. unbind may run only once: it nulls those fields, detaches each listener and
 * drops its own references.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluatePickerStudentDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private EvaluatePickerStudentDialogFragment target;

    /**
     * The three views are kept only so unbind can remove the listeners set on them.
     */
    private View btnOk;
    private View btnSearch;
    private View backgroundView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public EvaluatePickerStudentDialogFragment_ViewBinding(EvaluatePickerStudentDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or has another type; the
        // quoted name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
        // apply ok and search button listener
        btnOk = Utils.findRequiredView(source, R.id.btnOk, "method 'onBtnOkClicked'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not post the selection twice or start two searches.
        btnOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnOkClicked();
            }
        });
        btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "method 'onBtnSearchClicked'");
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSearchClicked();
            }
        });
        // apply background view to dismiss the DialogFragment
        backgroundView = Utils.findRequiredView(source, R.id.background_view, "method 'touchBackground'");
        // Every touch event, not just a tap, is passed to touchBackground, and its true return
        // consumes it.
        backgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.touchBackground();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EvaluatePickerStudentDialogFragment target = this.target;
        // A repeated unbind fails here instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // RecyclerView
        target.recyclerView = null;
        // EditText
        target.etSearchContent = null;
        // Button
        btnOk.setOnClickListener(null);
        btnOk = null;
        // Button
        btnSearch.setOnClickListener(null);
        btnSearch = null;
        // background area
        backgroundView.setOnTouchListener(null);
        backgroundView = null;
    }
}
