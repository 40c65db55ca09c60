/*
 * Binds the commonTabLayout field of a ClassLeaveApprovalFragment from its inflated view and
 * clears it on unbind. The lookup fails if the layout has no view with that id of type
 * CommonTabLayout.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassLeaveApprovalFragment_ViewBinding implements Unbinder {
  private ClassLeaveApprovalFragment target;

  @UiThread
  public ClassLeaveApprovalFragment_ViewBinding(ClassLeaveApprovalFragment target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLeaveApprovalFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
  }
}
