/*
 * Binds the deduction dialog fragment to its layout. Three required views are stored on the
 * fragment, and the touchBackground view gets a touch listener that calls the fragment's
 * touchBackground. unbind clears those fields and the listener, and throws if run twice.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateDeductionDetailDialogFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateDeductionDetailDialogFragment target;

  private View touchBackgroundView;

  /**
   * The lint suppression covers attaching a touch listener to a view without a matching
   * performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SchoolEvaluateDeductionDetailDialogFragment_ViewBinding(
      final SchoolEvaluateDeductionDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.touchBackground, "method 'touchBackground'");
    touchBackgroundView = view;
    // A touch listener rather than a click listener, so the first touch event of any kind,
    // including a press, reaches touchBackground, whose true result consumes it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateDeductionDetailDialogFragment target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    touchBackgroundView.setOnTouchListener(null);
    touchBackgroundView = null;
  }
}
