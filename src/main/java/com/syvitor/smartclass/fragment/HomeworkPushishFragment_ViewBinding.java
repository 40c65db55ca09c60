/*
 * Connects HomeworkPushishFragment to its layout. The constructor finds each required view by id,
 * casts it and stores it in the fragment's package-private fields, and attaches debounced click
 * listeners that call the fragment's date and send handlers. unbind reverses every step, clearing
 * the fragment's fields and the click listeners.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class HomeworkPushishFragment_ViewBinding implements Unbinder {
  private HomeworkPushishFragment target;

  /**
   * Kept only so that unbind can remove the click listener from these views.
   */
  private View btnWorkDateView;

  private View btnSendView;

  @UiThread
  public HomeworkPushishFragment_ViewBinding(final HomeworkPushishFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.rvHomeworkImages = Utils.findRequiredViewAsType(source, R.id.rv_homework_images, "field 'rvHomeworkImages'", RecyclerView.class);
    target.rvReciverClass = Utils.findRequiredViewAsType(source, R.id.rv_recivers_class, "field 'rvReciverClass'", RecyclerView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    View view;
    // The date button is both stored as a field and wired to onBtnWorkDateClicked.
    view = Utils.findRequiredView(source, R.id.btn_work_date, "field 'btnWorkDate' and method 'onBtnWorkDateClicked'");
    target.btnWorkDate = Utils.castView(view, R.id.btn_work_date, "field 'btnWorkDate'", Button.class);
    btnWorkDateView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a double tap does not open two pickers or two send dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWorkDateClicked();
      }
    });
    target.etHomeworkContent = Utils.findRequiredViewAsType(source, R.id.et_homework_content, "field 'etHomeworkContent'", EditText.class);
    // The send button is not stored on the fragment; it is kept here only to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPushishFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeworkImages = null;
    target.rvReciverClass = null;
    target.rvSubject = null;
    target.btnWorkDate = null;
    target.etHomeworkContent = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    btnWorkDateView.setOnClickListener(null);
    btnWorkDateView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
