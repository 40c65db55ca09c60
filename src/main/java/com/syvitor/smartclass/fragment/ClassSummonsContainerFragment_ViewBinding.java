/*
 * Binds ClassSummonsContainerFragment's pager and tab strip fields from the layout and clears both
 * on unbind. Each lookup throws if the id is missing or the view has another type. The container's
 * onActivityCreated dereferences both fields, so the binding must run before it.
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

public class ClassSummonsContainerFragment_ViewBinding implements Unbinder {
  private ClassSummonsContainerFragment target;

  @UiThread
  public ClassSummonsContainerFragment_ViewBinding(ClassSummonsContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSummonsContainerFragment target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
