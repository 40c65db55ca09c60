/*
 * Binds the container fragment's pager and sliding tab strip from its inflated layout through
 * ButterKnife's Unbinder contract, and clears them again in unbind. Both views are required, so
 * the lookup fails if the layout lacks either id.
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

public class SubjectExerciseContainerFragment_ViewBinding implements Unbinder {
  private SubjectExerciseContainerFragment target;

  @UiThread
  public SubjectExerciseContainerFragment_ViewBinding(SubjectExerciseContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  /**
   * Nulls both view fields so the fragment stops referencing views that are gone; calling it twice
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectExerciseContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
