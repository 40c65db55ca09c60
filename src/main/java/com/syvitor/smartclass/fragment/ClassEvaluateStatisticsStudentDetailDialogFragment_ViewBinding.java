/*
 * Connects the detail dialog's layout to its fragment: the constructor finds each required view by
 * id, stores it in the fragment's package-private fields, and wires the close button to
 * onBtnCloseClicked through a debouncing listener. unbind reverses this by clearing those fields
 * and the click listener, and it can succeed only once.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassEvaluateStatisticsStudentDetailDialogFragment_ViewBinding implements Unbinder {
  private ClassEvaluateStatisticsStudentDetailDialogFragment target;

  private View closeButton;

  @UiThread
  public ClassEvaluateStatisticsStudentDetailDialogFragment_ViewBinding(final ClassEvaluateStatisticsStudentDetailDialogFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must hold every id used here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_performance_rv_history, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.student_performance_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.student_performance_pie_chart, "field 'pieChart'", PieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.student_performance_line_chart, "field 'lineChart'", LineChart.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.student_performance_civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.student_performance_tv_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentCode = Utils.findRequiredViewAsType(source, R.id.student_performance_tv_code, "field 'tvStudentCode'", TextView.class);
    target.cpvScore = Utils.findRequiredViewAsType(source, R.id.student_performance_cpv_score, "field 'cpvScore'", CircleProgressView.class);
    closeButton = Utils.findRequiredView(source, R.id.student_performance_btn_close, "method 'onBtnCloseClicked'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of taps calls onBtnCloseClicked once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluateStatisticsStudentDetailDialogFragment target = this.target;
    // Because target is cleared just after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pieChart = null;
    target.lineChart = null;
    target.civAvatar = null;
    target.tvStudentName = null;
    target.tvStudentCode = null;
    target.cpvScore = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
