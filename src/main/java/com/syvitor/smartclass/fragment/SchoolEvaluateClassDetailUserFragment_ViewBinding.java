/*
 * Binds the user class-detail fragment to its inflated layout. The constructor looks up nine
 * required views by id, stores them on the fragment, and attaches debouncing click listeners that
 * call onBtnPrevClicked, onBtnNextClicked and showDetail. The showDetail view has no field on the
 * fragment, so only this binding holds it. unbind clears the fragment's fields, removes the three
 * listeners, and throws if called a second time.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class SchoolEvaluateClassDetailUserFragment_ViewBinding implements Unbinder {
  private SchoolEvaluateClassDetailUserFragment target;

  private View ibtnPervView;

  private View ibtnNextView;

  /**
   * Held only here, since the fragment keeps no reference to this view, so that unbind can remove
   * its listener.
   */
  private View showDetailView;

  @UiThread
  public SchoolEvaluateClassDetailUserFragment_ViewBinding(
      final SchoolEvaluateClassDetailUserFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibtnPerv, "field 'ibtnPerv' and method 'onBtnPrevClicked'");
    target.ibtnPerv = Utils.castView(view, R.id.ibtnPerv, "field 'ibtnPerv'", ImageButton.class);
    ibtnPervView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted back to the
    // main thread, so a fast double tap steps only one cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPrevClicked();
      }
    });
    target.tvCycleName = Utils.findRequiredViewAsType(source, R.id.tvCycleName, "field 'tvCycleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnNext, "field 'ibtnNext' and method 'onBtnNextClicked'");
    target.ibtnNext = Utils.castView(view, R.id.ibtnNext, "field 'ibtnNext'", ImageButton.class);
    ibtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClicked();
      }
    });
    target.cpvScore = Utils.findRequiredViewAsType(source, R.id.cpvScore, "field 'cpvScore'", CircleProgressView.class);
    target.cpvSchoolRank = Utils.findRequiredViewAsType(source, R.id.cpvSchoolRank, "field 'cpvSchoolRank'", CircleProgressView.class);
    target.tvFisrt = Utils.findRequiredViewAsType(source, R.id.tvFisrt, "field 'tvFisrt'", TextView.class);
    target.tvMiddleScore = Utils.findRequiredViewAsType(source, R.id.tvMiddleScore, "field 'tvMiddleScore'", TextView.class);
    target.tvLowScore = Utils.findRequiredViewAsType(source, R.id.tvLowScore, "field 'tvLowScore'", TextView.class);
    // Only the click is bound for this view; it is not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.showDetail, "method 'showDetail'");
    showDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEvaluateClassDetailUserFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtnPerv = null;
    target.tvCycleName = null;
    target.ibtnNext = null;
    target.cpvScore = null;
    target.cpvSchoolRank = null;
    target.tvFisrt = null;
    target.tvMiddleScore = null;
    target.tvLowScore = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    ibtnPervView.setOnClickListener(null);
    ibtnPervView = null;
    ibtnNextView.setOnClickListener(null);
    ibtnNextView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
  }
}
