/*
 * Binds ClassSummonsFragment's list and swipe-refresh layout, and clears both on unbind. Each
 * lookup throws if the id is missing or the view has another type. unbind throws on a second call
 * because target is already null. The fragment uses both fields from onActivityCreated on, so they
 * must be bound by then.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassSummonsFragment_ViewBinding implements Unbinder {
  private ClassSummonsFragment target;

  @UiThread
  public ClassSummonsFragment_ViewBinding(ClassSummonsFragment target, View source) {
    this.target = target;

    target.rvSummons = Utils.findRequiredViewAsType(source, R.id.rv_summons, "field 'rvSummons'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSummonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSummons = null;
    target.swipeRefreshLayout = null;
  }
}
