/*
 * Connects the tabLayout field to the CommonTabLayout with id tl_honorhome in the honor home
 * layout, and nulls it on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassEvaluateHonorHomeFragment_ViewBinding implements Unbinder {
  private ClassEvaluateHonorHomeFragment target;

  @UiThread
  public ClassEvaluateHonorHomeFragment_ViewBinding(ClassEvaluateHonorHomeFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_honorhome, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateHonorHomeFragment target = this.target;
    // unbind may run only once; later calls throw since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
