/*
 * Links the dialog fragment's view fields to views in the inflated root and routes the ok button's
 * click and the background's touch to the fragment's methods. unbind reverses all of this, once
 * only.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterWorkQualityDialogFragment_ViewBinding implements Unbinder {
  private RegisterWorkQualityDialogFragment target;

  /**
   * Both views are kept so unbind can detach their listeners.
   */
  private View btnOkView;

  private View backgroundView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RegisterWorkQualityDialogFragment_ViewBinding(final RegisterWorkQualityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup fails with an exception naming the field or method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btnOk'");
    btnOkView = view;
    // The debouncing listener ignores a click arriving in the same frame as the previous one, so
    // one tap cannot call btnOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.background, "method 'touchBackground'");
    backgroundView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Hands back the fragment's result, so whether the touch is consumed is decided there.
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterWorkQualityDialogFragment target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
