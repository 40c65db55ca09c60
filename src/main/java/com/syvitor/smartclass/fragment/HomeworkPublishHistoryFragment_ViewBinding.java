/*
 * Stores HomeworkPublishHistoryFragment's list and refresh-layout views in its fields and clears
 * them again in unbind. A lookup throws with the quoted field name when an id is missing from the
 * layout.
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

public class HomeworkPublishHistoryFragment_ViewBinding implements Unbinder {
  private HomeworkPublishHistoryFragment target;

  @UiThread
  public HomeworkPublishHistoryFragment_ViewBinding(HomeworkPublishHistoryFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPublishHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later unbind call.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
