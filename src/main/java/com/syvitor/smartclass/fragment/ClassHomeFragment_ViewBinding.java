/*
 * Connects ClassHomeFragment's nine view fields to ids in the inflated layout, and attaches click
 * listeners to three buttons that call onBtnNoticeMore, onBtnEventEntry and onBtnWorkPublish. The
 * button views are kept in fields so that unbind can detach their listeners. unbind then nulls
 * every field and may be called only once.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassHomeFragment_ViewBinding implements Unbinder {
  private ClassHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; eventEntryView and workPublishView serve
   * the same purpose.
   */
  private View noticeMoreView;

  private View eventEntryView;

  private View workPublishView;

  @UiThread
  public ClassHomeFragment_ViewBinding(final ClassHomeFragment target, View source) {
    this.target = target;

    // Reused for each of the three button lookups below.
    View view;
    // Several field names differ from their ids, such as rvHomeClassHonors to rvClassHonors and
    // rvHomeTeacherSimmons to rvTeacherSimmonsNotice, so renaming a layout id means changing the
    // id argument on these lines.
    target.rvHomeClassHonors = Utils.findRequiredViewAsType(source, R.id.rvClassHonors, "field 'rvHomeClassHonors'", RecyclerView.class);
    target.rvHomeSchoolEvaluateEvent = Utils.findRequiredViewAsType(source, R.id.rvSchoolEvaluateEvent, "field 'rvHomeSchoolEvaluateEvent'", RecyclerView.class);
    target.rvHomeClassEvaluateEvent = Utils.findRequiredViewAsType(source, R.id.rvClassEvaluateEvent, "field 'rvHomeClassEvaluateEvent'", RecyclerView.class);
    target.rvHomeNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvHomeNotice'", RecyclerView.class);
    target.rvHomeTeacherSimmons = Utils.findRequiredViewAsType(source, R.id.rvTeacherSimmonsNotice, "field 'rvHomeTeacherSimmons'", RecyclerView.class);
    target.rvHomework = Utils.findRequiredViewAsType(source, R.id.rvHomework, "field 'rvHomework'", RecyclerView.class);
    target.tvCycleName = Utils.findRequiredViewAsType(source, R.id.tvCycleName, "field 'tvCycleName'", TextView.class);
    target.ivBigCups = Utils.findRequiredViewAsType(source, R.id.ivBigCups, "field 'ivBigCups'", ImageView.class);
    target.tvClassPerformance = Utils.findRequiredViewAsType(source, R.id.tvClassPerformance, "field 'tvClassPerformance'", TextView.class);
    // findRequiredView throws if the layout has no btnNoticeMore; the description names the method
    // it feeds.
    view = Utils.findRequiredView(source, R.id.btnNoticeMore, "method 'onBtnNoticeMore'");
    noticeMoreView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // two notice screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNoticeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEventEntry, "method 'onBtnEventEntry'");
    eventEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEventEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWorkPublish, "method 'onBtnWorkPublish'");
    workPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnWorkPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHomeFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeClassHonors = null;
    target.rvHomeSchoolEvaluateEvent = null;
    target.rvHomeClassEvaluateEvent = null;
    target.rvHomeNotice = null;
    target.rvHomeTeacherSimmons = null;
    target.rvHomework = null;
    target.tvCycleName = null;
    target.ivBigCups = null;
    target.tvClassPerformance = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbinding.
    noticeMoreView.setOnClickListener(null);
    noticeMoreView = null;
    eventEntryView.setOnClickListener(null);
    eventEntryView = null;
    workPublishView.setOnClickListener(null);
    workPublishView = null;
  }
}
