/*
 * Wires EvaluatePickerClassDialogFragment to its layout: the recyclerView field, a debounced click
 * on btnOk that calls onBtnOkClicked, and a touch listener on backgroundView that returns
 * touchBackground's result. unbind clears the field and removes both listeners.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class EvaluatePickerClassDialogFragment_ViewBinding implements Unbinder {
  private EvaluatePickerClassDialogFragment target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View okButton;

  private View backgroundView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EvaluatePickerClassDialogFragment_ViewBinding(EvaluatePickerClassDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onBtnOkClicked'");
    okButton = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backgroundView, "method 'touchBackground'");
    backgroundView = view;
    // Every touch event, not just a completed tap, reaches touchBackground.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatePickerClassDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops their references to the fragment.
    okButton.setOnClickListener(null);
    okButton = null;
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
