/*
 * Connects HomeworkStatisticsTermFragment to its layout. The constructor looks up R.id.viewpager
 * and R.id.tab_layout in the root view and assigns them to viewPager and slidingTabLayout, and
 * unbind drops the fragment reference and nulls both fields.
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

public class HomeworkStatisticsTermFragment_ViewBinding implements Unbinder {
  private HomeworkStatisticsTermFragment target;

  @UiThread
  public HomeworkStatisticsTermFragment_ViewBinding(HomeworkStatisticsTermFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkStatisticsTermFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
