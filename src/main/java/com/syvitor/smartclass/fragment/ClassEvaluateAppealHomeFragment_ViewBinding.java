/*
 * Looks up the tab layout by id in the inflated view and stores it in the fragment's tabLayout
 * field, failing at once if the view is missing or not a CommonTabLayout. unbind clears that field
 * and the target, and a second call throws.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassEvaluateAppealHomeFragment_ViewBinding implements Unbinder {
  private ClassEvaluateAppealHomeFragment target;

  @UiThread
  public ClassEvaluateAppealHomeFragment_ViewBinding(ClassEvaluateAppealHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlTabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateAppealHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
