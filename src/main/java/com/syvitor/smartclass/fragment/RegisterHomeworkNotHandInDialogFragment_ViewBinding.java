/*
 * Connects RegisterHomeworkNotHandInDialogFragment to its dialog layout. The constructor stores
 * the list and search views in the fragment, sends clicks on R.id.btn_ok to onBtnOkClicked and
 * every touch on R.id.background to touchBackground. It keeps both views so unbind can remove
 * their listeners. unbind clears the fragment reference, both fields and both listeners, and
 * throws if called twice.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class RegisterHomeworkNotHandInDialogFragment_ViewBinding implements Unbinder {
  private RegisterHomeworkNotHandInDialogFragment target;

  private View okButtonView;

  private View backgroundView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RegisterHomeworkNotHandInDialogFragment_ViewBinding(
      final RegisterHomeworkNotHandInDialogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onBtnOkClicked'");
    okButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls onBtnOkClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.background, "method 'touchBackground'");
    backgroundView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Every motion event reaches touchBackground, which dismisses the dialog and reports the
        // event as handled.
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterHomeworkNotHandInDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearchContent = null;

    // Detaching both listeners keeps these views from calling back into a fragment that is no
    // longer bound.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
