/*
 * Connects SchoolEvaluateFragment to its layout: the constructor looks up R.id.vtlClassManageMenu,
 * requiring it to be a VerticalTabLayout, and stores it in the fragment's field. unbind clears
 * that field and may run only once; a second call throws IllegalStateException.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class SchoolEvaluateFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateFragment target;

  @UiThread
  public SchoolEvaluateFragment_ViewBinding(SchoolEvaluateFragment target, View source) {
    this.target = target;

    target.vtlClassManageMenu = Utils.findRequiredViewAsType(source, R.id.vtlClassManageMenu, "field 'vtlClassManageMenu'", VerticalTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtlClassManageMenu = null;
  }
}
