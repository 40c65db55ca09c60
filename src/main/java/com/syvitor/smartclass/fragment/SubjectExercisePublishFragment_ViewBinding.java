/*
 * Binds the publish form's three lists, two text fields and publish button from the inflated
 * layout through ButterKnife's Unbinder contract, and routes button clicks to btnPublishClicked.
 * Every lookup is required, so a missing id fails the bind, and unbind undoes all fields and the
 * listener.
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

public class SubjectExercisePublishFragment_ViewBinding implements Unbinder {
  private SubjectExercisePublishFragment target;

  private View publishView;

  @UiThread
  public SubjectExercisePublishFragment_ViewBinding(final SubjectExercisePublishFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.edQuestion, "field 'edQuestion'", EditText.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.edAnswer = Utils.findRequiredViewAsType(source, R.id.edAnswer, "field 'edAnswer'", EditText.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    // The button is looked up once and used for both the field and the click handler; the view is
    // also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'btnPublishClicked'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    publishView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // btnPublishClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPublishClicked();
      }
    });
  }

  /**
   * Nulls every view field and detaches the click listener, so a tap arriving later cannot reach a
   * fragment whose views are gone; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectExercisePublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.rvSubject = null;
    target.edQuestion = null;
    target.rvQuestion = null;
    target.edAnswer = null;
    target.rvAnswer = null;
    target.btnPublish = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
