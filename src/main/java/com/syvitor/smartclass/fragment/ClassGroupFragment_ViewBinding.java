/*
 * Binds ClassGroupFragment's recyclerView field to the view with id rvPickerStudents in the
 * inflated layout, and clears that field again on unbind. unbind works only once, because a second
 * call throws IllegalStateException.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClassGroupFragment_ViewBinding implements Unbinder {
  private ClassGroupFragment target;

  @UiThread
  public ClassGroupFragment_ViewBinding(ClassGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message includes the given field description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPickerStudents, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
