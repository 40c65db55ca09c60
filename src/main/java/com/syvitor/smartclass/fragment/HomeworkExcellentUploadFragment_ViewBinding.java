/*
 * Binds the upload fragment's three recycler views by id and sends clicks on btnSubmit to
 * onBtnSubmitClicked. Clicks go through Butter Knife's DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind nulls the view fields and detaches the click listener. It throws if
 * called a second time.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class HomeworkExcellentUploadFragment_ViewBinding implements Unbinder {
  private HomeworkExcellentUploadFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View submitButton;

  @UiThread
  public HomeworkExcellentUploadFragment_ViewBinding(final HomeworkExcellentUploadFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvREciverClass = Utils.findRequiredViewAsType(source, R.id.rv_reciver_class, "field 'rvREciverClass'", RecyclerView.class);
    target.rvHomeworkImages = Utils.findRequiredViewAsType(source, R.id.rv_homework_images, "field 'rvHomeworkImages'", RecyclerView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    // The description string names the handler method, so a missing btnSubmit is reported against
    // onBtnSubmitClicked.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmitClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkExcellentUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvREciverClass = null;
    target.rvHomeworkImages = null;
    target.rvSubject = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
