/*
 * Sets the appeal screen's tab layout field from the inflated root and clears it on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class SchoolEvaluateAppealFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateAppealFragment target;

  @UiThread
  public SchoolEvaluateAppealFragment_ViewBinding(SchoolEvaluateAppealFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no tab_layout view.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateAppealFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
