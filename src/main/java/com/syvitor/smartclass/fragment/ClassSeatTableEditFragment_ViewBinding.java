/*
 * Binds the seat-table edit fragment's recycler view. The constructor looks it up by id, casts it
 * and stores it in the fragment, failing with the described field name if it is missing. unbind
 * clears the target first, so a second call throws, then nulls the field.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClassSeatTableEditFragment_ViewBinding implements Unbinder {
  private ClassSeatTableEditFragment target;

  @UiThread
  public ClassSeatTableEditFragment_ViewBinding(ClassSeatTableEditFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class_seat_table, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSeatTableEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
