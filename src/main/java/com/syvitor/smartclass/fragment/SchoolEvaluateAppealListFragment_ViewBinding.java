/*
 * Sets the appeal list's recycler view and refresh layout fields from the inflated root and clears
 * them on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SchoolEvaluateAppealListFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateAppealListFragment target;

  @UiThread
  public SchoolEvaluateAppealListFragment_ViewBinding(SchoolEvaluateAppealListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshlayout, "field 'swipeRefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateAppealListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshlayout = null;
  }
}
