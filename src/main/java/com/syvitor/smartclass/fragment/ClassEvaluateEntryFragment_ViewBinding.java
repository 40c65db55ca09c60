/*
 * Binds the entry fragment's three lists and its date button from the inflated layout, and routes
 * the date, rule-picker and submit buttons to their handler methods. Each click goes through
 * DebouncingOnClickListener, which drops taps that come in quick succession. unbind clears the
 * fragment's view fields and the click listeners; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassEvaluateEntryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private ClassEvaluateEntryFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View eventDateView;

  private View pickerRuleView;

  private View submitView;

  @UiThread
  public ClassEvaluateEntryFragment_ViewBinding(final ClassEvaluateEntryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rvRule, "field 'rvRule'", RecyclerView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    // The date button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btnEventDate, "field 'btnEventDate' and method 'onBtnEventDateClicked'");
    target.btnEventDate = Utils.castView(view, R.id.btnEventDate, "field 'btnEventDate'", Button.class);
    eventDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEventDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerRule, "method 'pickerRule'");
    pickerRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickerRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.rvStudent = null;
    target.rvRule = null;
    target.rvClass = null;
    target.btnEventDate = null;

    eventDateView.setOnClickListener(null);
    eventDateView = null;
    pickerRuleView.setOnClickListener(null);
    pickerRuleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
