/*
 * Connects the school-level class-detail fragment to its inflated layout. The constructor looks up
 * the required views by id, stores them on the fragment, and wires the previous and next buttons
 * to the fragment's click handlers through debouncing listeners. unbind reverses this: it clears
 * the fragment's view fields and detaches both listeners, and it may run only once per binding.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateClassDetailSchoolFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateClassDetailSchoolFragment target;

  /**
   * Kept here as well as on the fragment, so unbind can still detach the listener after it has
   * nulled the fragment's fields.
   */
  private View ibtnPervView;

  private View ibtnNextView;

  @UiThread
  public SchoolEvaluateClassDetailSchoolFragment_ViewBinding(
      final SchoolEvaluateClassDetailSchoolFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched untyped first so the binding can keep it for listener removal, then cast
    // to ImageButton for the fragment field.
    view = Utils.findRequiredView(source, R.id.ibtnPerv, "field 'ibtnPerv' and method 'onBtnPrevClicked'");
    target.ibtnPerv = Utils.castView(view, R.id.ibtnPerv, "field 'ibtnPerv'", ImageButton.class);
    ibtnPervView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPrevClicked();
      }
    });
    target.tvCycleName = Utils.findRequiredViewAsType(source, R.id.tvCycleName, "field 'tvCycleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnNext, "field 'ibtnNext' and method 'onBtnNextClicked'");
    target.ibtnNext = Utils.castView(view, R.id.ibtnNext, "field 'ibtnNext'", ImageButton.class);
    ibtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateClassDetailSchoolFragment target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtnPerv = null;
    target.tvCycleName = null;
    target.ibtnNext = null;

    ibtnPervView.setOnClickListener(null);
    ibtnPervView = null;
    ibtnNextView.setOnClickListener(null);
    ibtnNextView = null;
  }
}
