/*
 * Binds the history fragment's ViewPager and SlidingTabLayout from its layout and clears them on
 * unbind; a second unbind throws IllegalStateException because target has already been nulled.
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

public class ClassEvaluateEntryHistoryFragment_ViewBinding implements Unbinder {
  private ClassEvaluateEntryHistoryFragment target;

  @UiThread
  public ClassEvaluateEntryHistoryFragment_ViewBinding(ClassEvaluateEntryHistoryFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateEntryHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
