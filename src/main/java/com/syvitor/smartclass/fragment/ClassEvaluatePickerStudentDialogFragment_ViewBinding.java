/*
 * Connects the student picker dialog's list, search box, OK button and background to its fragment.
 * The OK button gets a debouncing click listener that calls onBtnOkClicked. The background gets a
 * touch listener whose result comes from touchBackground. Both views are kept so that unbind can
 * remove their listeners as well as clear the fragment's fields, and unbind can run only once.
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

public class ClassEvaluatePickerStudentDialogFragment_ViewBinding implements Unbinder {
    private ClassEvaluatePickerStudentDialogFragment target;

    private View okButtonView;
    private View backgroundView;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public ClassEvaluatePickerStudentDialogFragment_ViewBinding(ClassEvaluatePickerStudentDialogFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.dialog_classevaluate_picker_student_et_search_content, "field 'etSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_classevaluate_picker_student_ok, "method 'onBtnOkClicked'");
        okButtonView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap posts the checked students only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_classevaluate_picker_student_background, "method 'touchBackground'");
        backgroundView = view;
        // Every touch event on the background reaches touchBackground, and its true result marks
        // the event as consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.touchBackground();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEvaluatePickerStudentDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etSearchContent = null;

        // The anonymous listeners hold the fragment, so they are removed here as well. Clearing
        // the fragment's fields alone would leave the views referring to it.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        backgroundView.setOnTouchListener(null);
        backgroundView = null;
    }
}
