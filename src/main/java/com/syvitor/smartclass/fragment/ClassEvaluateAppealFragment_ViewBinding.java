/*
 * Connects the fragment's recyclerView and swipeRefreshLayout fields to views in the inflated
 * layout, and clears them again. The constructor looks up both ids in source and fails at once if
 * either view is missing or of the wrong type; unbind nulls both fields and may be called only
 * once.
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

public class ClassEvaluateAppealFragment_ViewBinding implements Unbinder {
  private ClassEvaluateAppealFragment target;

  @UiThread
  public ClassEvaluateAppealFragment_ViewBinding(ClassEvaluateAppealFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateAppealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
