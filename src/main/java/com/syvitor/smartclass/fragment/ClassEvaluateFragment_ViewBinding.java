/*
 * Wires the fragment's vertical tab field to the view with id vtl_class_evaluate_menu in the
 * inflated layout and clears that field again on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassEvaluateFragment_ViewBinding implements Unbinder {
  private ClassEvaluateFragment target;

  @UiThread
  public ClassEvaluateFragment_ViewBinding(ClassEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a VerticalTabLayout,
    // naming the field in the message.
    target.vtlClassEvaluateMenu = Utils.findRequiredViewAsType(source, R.id.vtl_class_evaluate_menu, "field 'vtlClassEvaluateMenu'", VerticalTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateFragment target = this.target;
    // A second unbind call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtlClassEvaluateMenu = null;
  }
}
