/*
 * Connects SchoolEvaluateOperateEditFragment to its layout. The constructor looks up each required
 * view by id, casts it to its field's type, and gives the five buttons debouncing click listeners
 * that call the fragment's matching onBtn…Clicked handlers. The clicked views are kept in fields
 * so that unbind can detach them. unbind runs once: it drops the target, nulls every view field on
 * the fragment and removes the click listeners, and a second call throws IllegalStateException.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateOperateEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, so a second unbind finds null and throws.
   */
  private SchoolEvaluateOperateEditFragment target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View btnClassEventView;
  private View btnStudentEventView;
  private View ibtnPickerRuleView;
  private View btnSubmitView;
  private View btnEventDateView;

  @UiThread
  public SchoolEvaluateOperateEditFragment_ViewBinding(final SchoolEvaluateOperateEditFragment target,
      View source) {
    this.target = target;

    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rvRule, "field 'rvRule'", RecyclerView.class);
    View view;
    // The description string names the field and the handler that depend on this id, for the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnClassEvent, "field 'btnClassEvent' and method 'onBtnClassEventClicked'");
    target.btnClassEvent = Utils.castView(view, R.id.btnClassEvent, "field 'btnClassEvent'", Button.class);
    btnClassEventView = view;
    // A debouncing listener keeps rapid repeated taps from running the handler several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClassEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStudentEvent, "field 'btnStudentEvent' and method 'onBtnStudentEventClicked'");
    target.btnStudentEvent = Utils.castView(view, R.id.btnStudentEvent, "field 'btnStudentEvent'", Button.class);
    btnStudentEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStudentEventClicked();
      }
    });
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.llStudent, "field 'llStudent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtnPickerRule, "field 'ibtnPickerRule' and method 'onBtnPickerRuleClicked'");
    target.ibtnPickerRule = Utils.castView(view, R.id.ibtnPickerRule, "field 'ibtnPickerRule'", ImageButton.class);
    ibtnPickerRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPickerRuleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEventDate, "field 'btnEventDate' and method 'onBtnEventDateClicked'");
    target.btnEventDate = Utils.castView(view, R.id.btnEventDate, "field 'btnEventDate'", Button.class);
    btnEventDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEventDateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateOperateEditFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.rvStudent = null;
    target.rvRule = null;
    target.btnClassEvent = null;
    target.btnStudentEvent = null;
    target.llClass = null;
    target.llStudent = null;
    target.ibtnPickerRule = null;
    target.btnSubmit = null;
    target.btnEventDate = null;

    // Listeners are removed so these views no longer call into the fragment after unbinding.
    btnClassEventView.setOnClickListener(null);
    btnClassEventView = null;
    btnStudentEventView.setOnClickListener(null);
    btnStudentEventView = null;
    ibtnPickerRuleView.setOnClickListener(null);
    ibtnPickerRuleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnEventDateView.setOnClickListener(null);
    btnEventDateView = null;
  }
}
