/*
 * Binds the vertical tab menu of the homework screen by id and nulls it on unbind. The lookup
 * throws if the view is missing or is not a VerticalTabLayout, and a second unbind throws.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  @UiThread
  public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
    this.target = target;

    target.vtlClassManageMenu = Utils.findRequiredViewAsType(source, R.id.vtl_class_manage_menu, "field 'vtlClassManageMenu'", VerticalTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtlClassManageMenu = null;
  }
}
