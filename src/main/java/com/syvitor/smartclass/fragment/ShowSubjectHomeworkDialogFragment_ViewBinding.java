/*
 * Connects ShowSubjectHomeworkDialogFragment to its dialog layout through ButterKnife's Unbinder
 * contract: the constructor looks up the list and title views by id and wires the background
 * touch, and unbind reverses all of it. The constructor must receive the inflated dialog view,
 * because each lookup is required and fails if its id is missing.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ShowSubjectHomeworkDialogFragment_ViewBinding implements Unbinder {
  private ShowSubjectHomeworkDialogFragment target;

  private View backgroundView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ShowSubjectHomeworkDialogFragment_ViewBinding(final ShowSubjectHomeworkDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    // The background view is kept in a field because unbind has to detach its listener later.
    view = Utils.findRequiredView(source, R.id.background, "method 'touchBackground'");
    backgroundView = view;
    // Every touch event, not just a tap, goes to touchBackground, and its result tells the view
    // whether the event was consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.touchBackground();
      }
    });
  }

  /**
   * Clears the fragment's view fields and the listener so that views from a destroyed dialog are
   * not held; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowSubjectHomeworkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubject = null;

    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
