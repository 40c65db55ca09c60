/*
 * Connects NoticeDetailDialogFragment to its dialog layout. The constructor stores
 * R.id.root_layout in rootLayout and routes every touch on R.id.background to touchBackground,
 * keeping the background view so unbind can detach the listener. unbind then clears the fragment
 * reference, the field and the listener.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class NoticeDetailDialogFragment_ViewBinding implements Unbinder {
  private NoticeDetailDialogFragment target;

  private View backgroundView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public NoticeDetailDialogFragment_ViewBinding(final NoticeDetailDialogFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.background, "method 'touchBackground'");
    backgroundView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value becomes the listener's result, so true marks the touch as
        // handled.
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;

    // Removing the listener stops later touches from calling into a fragment that has been
    // unbound.
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
