/*
 * Binds the home fragment's CommonTabLayout from its layout and clears it on unbind; calling
 * unbind twice throws IllegalStateException because target is nulled on the first call.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassEvaluateEntryHomeFragment_ViewBinding implements Unbinder {
  private ClassEvaluateEntryHomeFragment target;

  @UiThread
  public ClassEvaluateEntryHomeFragment_ViewBinding(ClassEvaluateEntryHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateEntryHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
  }
}
