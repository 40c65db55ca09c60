/*
 * Finds the tab layout by id in the inflated view and stores it in HomeworkPublishHomeFragment's
 * field. unbind clears that field and throws if called a second time. A missing id fails in the
 * constructor with a message naming the field.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeworkPublishHomeFragment_ViewBinding implements Unbinder {
  private HomeworkPublishHomeFragment target;

  @UiThread
  public HomeworkPublishHomeFragment_ViewBinding(HomeworkPublishHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPublishHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
