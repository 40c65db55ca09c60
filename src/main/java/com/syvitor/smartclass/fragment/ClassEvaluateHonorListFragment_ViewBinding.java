/*
 * Binds the honor list fragment's view pager (vp_honorpages) and sliding tab strip
 * (stl_honorpages) from the inflated layout and clears both references on unbind.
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

public class ClassEvaluateHonorListFragment_ViewBinding implements Unbinder {
  private ClassEvaluateHonorListFragment target;

  @UiThread
  public ClassEvaluateHonorListFragment_ViewBinding(ClassEvaluateHonorListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, so both views are required in
    // the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_honorpages, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_honorpages, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateHonorListFragment target = this.target;
    // A repeated unbind throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
