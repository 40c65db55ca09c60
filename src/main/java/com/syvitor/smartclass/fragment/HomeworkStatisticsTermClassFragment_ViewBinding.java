/*
 * Connects HomeworkStatisticsTermClassFragment to its layout. The constructor looks up
 * R.id.recyclerview in the given root view and stores it in the fragment's recyclerView field, and
 * unbind releases the fragment and clears that field.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class HomeworkStatisticsTermClassFragment_ViewBinding implements Unbinder {
  private HomeworkStatisticsTermClassFragment target;

  @UiThread
  public HomeworkStatisticsTermClassFragment_ViewBinding(HomeworkStatisticsTermClassFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkStatisticsTermClassFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
