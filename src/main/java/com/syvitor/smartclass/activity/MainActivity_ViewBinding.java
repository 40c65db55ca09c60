/*
 * Finds MainActivity's views in the given root view, assigns them to the activity's fields, and
 * attaches click listeners that call the matching activity methods. DebouncingOnClickListener
 * ignores clicks that arrive before it re-enables itself on the next main-thread pass, so a rapid
 * double tap runs a handler once. The views that get listeners are also kept in this object, so
 * unbind can detach the listeners after the activity's fields are nulled. unbind can run only once
 * and throws on a second call.
 */
package com.syvitor.smartclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitor.smartclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's tab buttons, avatar and logo, and wires debounced click handlers for the
 * tabs and the avatar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View viewBtnTabHome;
  private View viewBtnTabClass;
  private View viewBtnTabEvaluate;
  private View viewBtnTabPerformance;
  private View viewBtnTabHomework;
  private View viewBtnTabExam;
  private View viewBtnTabGrowup;
  private View viewCivAvatar;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout that drops a button fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_tab_home, "field 'btnTabHome' and method 'tabHome'");
    // castView checks the type and throws if the view under this id is not a Button.
    target.btnTabHome = Utils.castView(view, R.id.btn_tab_home, "field 'btnTabHome'", Button.class);
    // Kept apart from the activity field so unbind can still remove the listener after that field
    // is nulled.
    viewBtnTabHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_class, "field 'btnTabClass' and method 'tabClass'");
    target.btnTabClass = Utils.castView(view, R.id.btn_tab_class, "field 'btnTabClass'", Button.class);
    viewBtnTabClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_evaluate, "field 'btnTabEvaluate' and method 'tabEvaluate'");
    target.btnTabEvaluate = Utils.castView(view, R.id.btn_tab_evaluate, "field 'btnTabEvaluate'", Button.class);
    viewBtnTabEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabEvaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_performance, "field 'btnTabPerformance' and method 'tabPerformance'");
    target.btnTabPerformance = Utils.castView(view, R.id.btn_tab_performance, "field 'btnTabPerformance'", Button.class);
    viewBtnTabPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabPerformance();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_homework, "field 'btnTabHomework' and method 'tabHomework'");
    target.btnTabHomework = Utils.castView(view, R.id.btn_tab_homework, "field 'btnTabHomework'", Button.class);
    viewBtnTabHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabHomework();
      }
    });
    // The thermometry button is only assigned; it gets no listener here, so unbind only nulls its
    // field.
    target.btnThermometry = Utils.findRequiredViewAsType(source, R.id.btn_thermometry, "field 'btnThermometry'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_exam, "field 'btnTabExam' and method 'tabExam'");
    target.btnTabExam = Utils.castView(view, R.id.btn_tab_exam, "field 'btnTabExam'", Button.class);
    viewBtnTabExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_growup, "field 'btnTabGrowup' and method 'tabGrowup'");
    target.btnTabGrowup = Utils.castView(view, R.id.btn_tab_growup, "field 'btnTabGrowup'", Button.class);
    viewBtnTabGrowup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabGrowup();
      }
    });
    // The avatar is bound as a CircleImageView, and its debounced clicks call avatarClicked.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'avatarClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    viewCivAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    // The logo is bound as a plain ImageView field with no listener.
    target.ivTabLogo = Utils.findRequiredViewAsType(source, R.id.iv_tab_logo, "field 'ivTabLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.btnTabHome = null;
    target.btnTabClass = null;
    target.btnTabEvaluate = null;
    target.btnTabPerformance = null;
    target.btnTabHomework = null;
    target.btnThermometry = null;
    target.btnTabExam = null;
    target.btnTabGrowup = null;
    target.civAvatar = null;
    target.ivTabLogo = null;

    // Listeners are removed through the views stored here, because the activity's fields were
    // nulled just above.
    viewBtnTabHome.setOnClickListener(null);
    viewBtnTabHome = null;
    viewBtnTabClass.setOnClickListener(null);
    viewBtnTabClass = null;
    viewBtnTabEvaluate.setOnClickListener(null);
    viewBtnTabEvaluate = null;
    viewBtnTabPerformance.setOnClickListener(null);
    viewBtnTabPerformance = null;
    viewBtnTabHomework.setOnClickListener(null);
    viewBtnTabHomework = null;
    viewBtnTabExam.setOnClickListener(null);
    viewBtnTabExam = null;
    viewBtnTabGrowup.setOnClickListener(null);
    viewBtnTabGrowup = null;
    viewCivAvatar.setOnClickListener(null);
    viewCivAvatar = null;
  }
}
