/*
 * Binds a history fragment's recycler view and swipe-refresh layout from an inflated view into the
 * fragment's fields, and clears them again. The constructor looks each view up by id, and Butter
 * Knife's findRequiredViewAsType throws if the id is absent or the view has another type. unbind
 * may run only once.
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

public class HomeworkExcellentHistoryFragment_ViewBinding implements Unbinder {
  private HomeworkExcellentHistoryFragment target;

  @UiThread
  public HomeworkExcellentHistoryFragment_ViewBinding(HomeworkExcellentHistoryFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkExcellentHistoryFragment target = this.target;
    // A second unbind finds target already nulled by the line below and throws, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
