/*
 * Binds the home fragment's tab bar from the inflated view by id and releases it on unbind. The
 * lookup throws if the id is missing or the view is not a CommonTabLayout.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeworkExcellentHomeFragment_ViewBinding implements Unbinder {
  private HomeworkExcellentHomeFragment target;

  @UiThread
  public HomeworkExcellentHomeFragment_ViewBinding(HomeworkExcellentHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkExcellentHomeFragment target = this.target;
    // Because target was nulled on the first call, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
