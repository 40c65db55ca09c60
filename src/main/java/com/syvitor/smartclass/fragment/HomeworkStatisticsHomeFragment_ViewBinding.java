/*
 * Finds the required tab layout in the statistics home layout and stores it on the fragment;
 * unbind clears it again.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeworkStatisticsHomeFragment_ViewBinding implements Unbinder {
  private HomeworkStatisticsHomeFragment target;

  @UiThread
  public HomeworkStatisticsHomeFragment_ViewBinding(HomeworkStatisticsHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkStatisticsHomeFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
