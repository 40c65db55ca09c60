/*
 * Binds the records fragment's SwipeRefreshLayout (swiperefresh) and RecyclerView (recyclerview)
 * and nulls both on unbind.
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

public class ClassEvaluateHonorRecordsFragment_ViewBinding implements Unbinder {
  private ClassEvaluateHonorRecordsFragment target;

  @UiThread
  public ClassEvaluateHonorRecordsFragment_ViewBinding(ClassEvaluateHonorRecordsFragment target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if either view is missing or has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateHonorRecordsFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
