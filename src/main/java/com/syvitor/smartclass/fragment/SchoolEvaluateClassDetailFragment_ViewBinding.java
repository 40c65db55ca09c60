/*
 * Sets the class-detail tab layout field from the inflated root and clears it on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class SchoolEvaluateClassDetailFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateClassDetailFragment target;

  @UiThread
  public SchoolEvaluateClassDetailFragment_ViewBinding(SchoolEvaluateClassDetailFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if tl_class_detail is missing from the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_class_detail, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateClassDetailFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
