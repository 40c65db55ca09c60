/*
 * Connects ClassTeacherSummonsFragment's tabLayout field to the CommonTabLayout with id tabLayout,
 * and clears it on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassTeacherSummonsFragment_ViewBinding implements Unbinder {
  private ClassTeacherSummonsFragment target;

  @UiThread
  public ClassTeacherSummonsFragment_ViewBinding(ClassTeacherSummonsFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTeacherSummonsFragment target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
