/*
 * Binds the seat-table home fragment's tab bar. The constructor looks it up by id, casts it and
 * stores it in tabLayout, failing with the described field name if it is absent. unbind clears the
 * target first, so a second call throws, then nulls the field.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class ClassSeatTableHomeFragment_ViewBinding implements Unbinder {
  private ClassSeatTableHomeFragment target;

  @UiThread
  public ClassSeatTableHomeFragment_ViewBinding(ClassSeatTableHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_seat_table_home, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSeatTableHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
