/*
 * Binds the weekly statistics fragment's list and week label to its fields, and routes the
 * previous and next buttons to onBtnPrevClicked and onBtnNextClicked through debouncing listeners.
 * unbind clears the fields and both listeners, and throws if it is called a second time.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassEvaluateStatisticsStudentFragment_ViewBinding implements Unbinder {
  private ClassEvaluateStatisticsStudentFragment target;

  private View prevButton;

  private View nextButton;

  @UiThread
  public ClassEvaluateStatisticsStudentFragment_ViewBinding(final ClassEvaluateStatisticsStudentFragment target,
      View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if an id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.class_evaluate_statistics_student_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.class_evaluate_statistics_student_week_number, "field 'tvWeek'", TextView.class);
    prevButton = Utils.findRequiredView(source, R.id.class_evaluate_statistics_student_btn_prev, "method 'onBtnPrevClicked'");
    // The debouncing listener ignores repeat taps until the current click has been handled, so
    // rapid presses do not skip several weeks.
    prevButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrevClicked();
      }
    });
    nextButton = Utils.findRequiredView(source, R.id.class_evaluate_statistics_student_btn_next, "method 'onBtnNextClicked'");
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateStatisticsStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvWeek = null;

    // Removing both listeners stops the buttons from keeping a reference to the fragment.
    prevButton.setOnClickListener(null);
    prevButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
