/*
 * Binds SubjectExerciseFragment's tab layout from its inflated view through ButterKnife's Unbinder
 * contract and clears it in unbind; the view is required, so a missing id fails the bind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class SubjectExerciseFragment_ViewBinding implements Unbinder {
  private SubjectExerciseFragment target;

  @UiThread
  public SubjectExerciseFragment_ViewBinding(SubjectExerciseFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  /**
   * Clears the single view field; after the first call target is null, so a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
