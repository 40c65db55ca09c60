/*
 * Wires the notice-editing fragment's views and its two send buttons. The constructor looks up
 * four required views by id, casts them and stores them in the fragment's fields, failing with the
 * given description if one is absent. It then finds both buttons, keeps each in a field and
 * attaches a click listener that calls the fragment's matching handler. unbind reverses this: it
 * clears the target reference first, so a second call throws, then nulls the fragment's view
 * fields and removes both button listeners.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syvitor.smartclass.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassNoticeEditFragment_ViewBinding implements Unbinder {
  private ClassNoticeEditFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field of its own for
   * this button.
   */
  private View sendNowButton;

  private View sendTimeButton;

  @UiThread
  public ClassNoticeEditFragment_ViewBinding(final ClassNoticeEditFragment target, View source) {
    this.target = target;

    View view;
    target.rvNoticeImages = Utils.findRequiredViewAsType(source, R.id.rv_notice_add_image, "field 'rvNoticeImages'", RecyclerView.class);
    target.rvNOticeReciverClass = Utils.findRequiredViewAsType(source, R.id.rv_notice_receiver_class, "field 'rvNOticeReciverClass'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_notice_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_now, "method 'onBtnSendNowClicked'");
    sendNowButton = view;
    // The debouncing listener collapses rapid repeated taps, so one quick double tap does not run
    // onBtnSendNowClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSendNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_time, "method 'onBtnSendTimeClicked'");
    sendTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSendTimeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticeEditFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeImages = null;
    target.rvNOticeReciverClass = null;
    target.etTitle = null;
    target.etContent = null;

    sendNowButton.setOnClickListener(null);
    sendNowButton = null;
    sendTimeButton.setOnClickListener(null);
    sendTimeButton = null;
  }
}
