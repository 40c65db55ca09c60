/*
 * Connects PrimarySchoolEvaluateOperateRecordFragment to its layout. The constructor looks up
 * R.id.recyclerView and R.id.swipeRefreshlayout and stores them in the fragment's fields, and
 * unbind drops the fragment reference and sets both fields back to null.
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

public class PrimarySchoolEvaluateOperateRecordFragment_ViewBinding implements Unbinder {
  private PrimarySchoolEvaluateOperateRecordFragment target;

  @UiThread
  public PrimarySchoolEvaluateOperateRecordFragment_ViewBinding(
      PrimarySchoolEvaluateOperateRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayout, "field 'swipeRefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimarySchoolEvaluateOperateRecordFragment target = this.target;
    // unbind can run once per binding; a second call finds target null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshlayout = null;
  }
}
