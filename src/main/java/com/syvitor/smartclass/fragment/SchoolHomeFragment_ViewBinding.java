/*
 * Connects a SchoolHomeFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's package-private fields and hooks the more-notices button to
 * onBtnNoticeMore. unbind reverses all of this and may run only once.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SchoolHomeFragment_ViewBinding implements Unbinder {
  private SchoolHomeFragment target;

  private View noticeMoreView;

  @UiThread
  public SchoolHomeFragment_ViewBinding(final SchoolHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvNotice'", RecyclerView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvFisrt = Utils.findRequiredViewAsType(source, R.id.tvFisrt, "field 'tvFisrt'", TextView.class);
    target.tvMiddleScore = Utils.findRequiredViewAsType(source, R.id.tvMiddleScore, "field 'tvMiddleScore'", TextView.class);
    target.tvLowScore = Utils.findRequiredViewAsType(source, R.id.tvLowScore, "field 'tvLowScore'", TextView.class);
    target.rvExcellentClass = Utils.findRequiredViewAsType(source, R.id.rvExcellentClass, "field 'rvExcellentClass'", RecyclerView.class);
    target.rvNotGoodClass = Utils.findRequiredViewAsType(source, R.id.rvNotGoodClass, "field 'rvNotGoodClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNoticeMore, "method 'onBtnNoticeMore'");
    noticeMoreView = view;
    // The debouncing listener drops clicks that come too soon after an accepted one, so a quick
    // double tap runs onBtnNoticeMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNoticeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHomeFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.tvWeek = null;
    target.tvFisrt = null;
    target.tvMiddleScore = null;
    target.tvLowScore = null;
    target.rvExcellentClass = null;
    target.rvNotGoodClass = null;

    // The listener holds the fragment, so it is removed before the button reference is dropped.
    noticeMoreView.setOnClickListener(null);
    noticeMoreView = null;
  }
}
