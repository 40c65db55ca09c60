/*
 * Wires a ClassLeaveEditFragment to its layout. The constructor fills the two recycler views, the
 * reason field and four buttons by id, and attaches a debouncing click listener to each of five
 * buttons that forwards to the fragment's matching handler. unbind reverses this: it nulls the
 * fragment's fields, then detaches each listener and drops the stored view. A second unbind throws
 * because target is already null.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassLeaveEditFragment_ViewBinding implements Unbinder {
  private ClassLeaveEditFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View btnStartDateView;

  private View btnEndDateView;

  private View btnPrivateLeaveView;

  private View btnSickLeaveView;

  private View btnAddLeaveView;

  @UiThread
  public ClassLeaveEditFragment_ViewBinding(final ClassLeaveEditFragment target, View source) {
    this.target = target;

    View view;
    target.rvLeaveImages = Utils.findRequiredViewAsType(source, R.id.rvLeaveImages, "field 'rvLeaveImages'", RecyclerView.class);
    target.rvLeaveStudent = Utils.findRequiredViewAsType(source, R.id.rvLeaveStudent, "field 'rvLeaveStudent'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    // Splitting the lookup into findRequiredView then castView lets the same view serve as the
    // field and as the click source; castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnStartDate, "field 'btnStartDate' and method 'onBtnStartDateClicked'");
    target.btnStartDate = Utils.castView(view, R.id.btnStartDate, "field 'btnStartDate'", Button.class);
    btnStartDateView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndDate, "field 'btnEndDate' and method 'onBtnEndDateClicked'");
    target.btnEndDate = Utils.castView(view, R.id.btnEndDate, "field 'btnEndDate'", Button.class);
    btnEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEndDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivateLeave, "field 'btnPrivateLeave' and method 'onBtnPrivateLeaveClick'");
    target.btnPrivateLeave = Utils.castView(view, R.id.btnPrivateLeave, "field 'btnPrivateLeave'", Button.class);
    btnPrivateLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrivateLeaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSickLeave, "field 'btnSickLeave' and method 'onBtnSickLeaveClick'");
    target.btnSickLeave = Utils.castView(view, R.id.btnSickLeave, "field 'btnSickLeave'", Button.class);
    btnSickLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSickLeaveClick();
      }
    });
    // The add button has no fragment field, only a click handler, so it is looked up with
    // findRequiredView alone and held only here.
    view = Utils.findRequiredView(source, R.id.btnAddLeave, "method 'onBtnAddLeaveClicked'");
    btnAddLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddLeaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLeaveEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled first so the fragment keeps no views. The listeners are
    // detached next so a detached button can no longer call into the fragment.
    target.rvLeaveImages = null;
    target.rvLeaveStudent = null;
    target.etReason = null;
    target.btnStartDate = null;
    target.btnEndDate = null;
    target.btnPrivateLeave = null;
    target.btnSickLeave = null;

    btnStartDateView.setOnClickListener(null);
    btnStartDateView = null;
    btnEndDateView.setOnClickListener(null);
    btnEndDateView = null;
    btnPrivateLeaveView.setOnClickListener(null);
    btnPrivateLeaveView = null;
    btnSickLeaveView.setOnClickListener(null);
    btnSickLeaveView = null;
    btnAddLeaveView.setOnClickListener(null);
    btnAddLeaveView = null;
  }
}
