/*
 * Fills the viewPager and slidingTabLayout fields of a ClassLeaveContainerFragment from its layout
 * by id, and unbind nulls them so the fragment holds no views after teardown. Calling unbind twice
 * throws.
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

public class ClassLeaveContainerFragment_ViewBinding implements Unbinder {
  private ClassLeaveContainerFragment target;

  @UiThread
  public ClassLeaveContainerFragment_ViewBinding(ClassLeaveContainerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type, so a layout change shows up here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLeaveContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
