/*
 * Wires EvaluatePickerRuleDialogFragment to its layout: recyclerView is looked up by id, btnOk
 * gets a debounced click that calls onBtnOkClicked, and backgroundView forwards every touch to
 * touchBackground. unbind reverses all three and can run only once.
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

public class EvaluatePickerRuleDialogFragment_ViewBinding implements Unbinder {
  private EvaluatePickerRuleDialogFragment target;

  /**
   * These views are held so that unbind can detach the listeners it set.
   */
  private View okButton;

  private View backgroundView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EvaluatePickerRuleDialogFragment_ViewBinding(EvaluatePickerRuleDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onBtnOkClicked'");
    okButton = view;
    // A click that comes before the previous click's re-enable has run on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backgroundView, "method 'touchBackground'");
    backgroundView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        // The fragment's return value decides whether the touch is consumed.
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatePickerRuleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners leaves the views with no path back to the fragment.
    okButton.setOnClickListener(null);
    okButton = null;
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
