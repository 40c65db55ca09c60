/*
 * Binds the seat-table container's pager and sliding tab strip. The constructor looks each view up
 * by id, casts it to its type and stores it in the fragment, failing with the described field name
 * if a view is absent. unbind clears the target first, so a second call throws, then nulls both
 * fields.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ClassSeatTableContainerFragment_ViewBinding implements Unbinder {
  private ClassSeatTableContainerFragment target;

  @UiThread
  public ClassSeatTableContainerFragment_ViewBinding(ClassSeatTableContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_seat_table, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_seat_table, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSeatTableContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
