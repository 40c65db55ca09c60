/*
 * Binds ClassSummonsEditFragment's two grids and its message field, and routes send-button clicks
 * to onBtnSendClicked. Each lookup throws if the id is missing or the view has another type. The
 * send button is not stored on the fragment, so the binding keeps its own reference in order to
 * remove the listener on unbind.
 */
package com.syvitor.smartclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

public class ClassSummonsEditFragment_ViewBinding implements Unbinder {
  private ClassSummonsEditFragment target;

  private View sendButtonView;

  @UiThread
  public ClassSummonsEditFragment_ViewBinding(final ClassSummonsEditFragment target,
      View source) {
    this.target = target;

    target.rvSummonsStudens = Utils.findRequiredViewAsType(source, R.id.rv_summons_studens, "field 'rvSummonsStudens'", RecyclerView.class);
    target.rvSummonsClass = Utils.findRequiredViewAsType(source, R.id.rv_summons_class, "field 'rvSummonsClass'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View sendButton = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    sendButtonView = sendButton;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap calls onBtnSendClicked once.
    sendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSummonsEditFragment target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSummonsStudens = null;
    target.rvSummonsClass = null;
    target.etContent = null;

    // Removing the listener drops the anonymous listener that holds the final target reference.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
