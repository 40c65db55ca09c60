/*
 * Binds ClassStudentFragment's single RecyclerView field from the inflated layout and clears it on
 * unbind. The constructor throws if rv_class_students is missing or is not a RecyclerView.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassStudentFragment_ViewBinding implements Unbinder {
  private ClassStudentFragment target;

  @UiThread
  public ClassStudentFragment_ViewBinding(ClassStudentFragment target, View source) {
    this.target = target;

    target.rvClassStudents = Utils.findRequiredViewAsType(source, R.id.rv_class_students, "field 'rvClassStudents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentFragment target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassStudents = null;
  }
}
