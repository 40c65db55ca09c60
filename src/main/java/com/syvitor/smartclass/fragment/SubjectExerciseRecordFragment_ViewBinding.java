/*
 * Butter Knife binding that fills the fragment's swipeRefreshLayout and recyclerView fields from
 * an inflated view, and clears them again on unbind. findRequiredViewAsType throws if either ID is
 * absent or has the wrong view type.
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

public class SubjectExerciseRecordFragment_ViewBinding implements Unbinder {
  private SubjectExerciseRecordFragment target;

  @UiThread
  public SubjectExerciseRecordFragment_ViewBinding(SubjectExerciseRecordFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of repeating silently.
    SubjectExerciseRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
