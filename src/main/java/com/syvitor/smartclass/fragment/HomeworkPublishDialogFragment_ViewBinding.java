/*
 * Connects HomeworkPublishDialogFragment to its inflated layout. The constructor looks up five
 * views by id and stores them in the fragment's fields. It also routes the date and send buttons
 * to onBtnWorkDateClicked and onBtnSendClicked, and touches on the root to touchBackground. unbind
 * reverses all of this, and the three held views exist so their listeners can be removed there.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class HomeworkPublishDialogFragment_ViewBinding implements Unbinder {
  private HomeworkPublishDialogFragment target;

  private View btnWorkDateView;

  private View sendButtonView;

  private View backgroundView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public HomeworkPublishDialogFragment_ViewBinding(final HomeworkPublishDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent from the
    // layout, so a missing view fails here rather than later as a null.
    target.rvHomeworkImages = Utils.findRequiredViewAsType(source, R.id.rv_homework_images, "field 'rvHomeworkImages'", RecyclerView.class);
    target.rvReciverClass = Utils.findRequiredViewAsType(source, R.id.rv_reciver_class, "field 'rvReciverClass'", RecyclerView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_work_date, "field 'btnWorkDate' and method 'onBtnWorkDateClicked'");
    target.btnWorkDate = Utils.castView(view, R.id.btn_work_date, "field 'btnWorkDate'", Button.class);
    btnWorkDateView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap does not open two pickers or two confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnWorkDateClicked();
      }
    });
    target.etHomeworkContent = Utils.findRequiredViewAsType(source, R.id.et_homework_content, "field 'etHomeworkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'touchBackground'");
    backgroundView = view;
    // The touch result is whatever touchBackground returns, which consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.touchBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPublishDialogFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeworkImages = null;
    target.rvReciverClass = null;
    target.rvSubject = null;
    target.btnWorkDate = null;
    target.etHomeworkContent = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    btnWorkDateView.setOnClickListener(null);
    btnWorkDateView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backgroundView.setOnTouchListener(null);
    backgroundView = null;
  }
}
