/*
 * Connects ClassTeacherHomeFragment's viewPager and slidingTabLayout fields to their views in an
 * inflated layout, and clears both on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ClassTeacherHomeFragment_ViewBinding implements Unbinder {
  private ClassTeacherHomeFragment target;

  @UiThread
  public ClassTeacherHomeFragment_ViewBinding(ClassTeacherHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTeacherHomeFragment target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    // Both fields are cleared, so the fragment holds no views after this call.
    target.slidingTabLayout = null;
  }
}
