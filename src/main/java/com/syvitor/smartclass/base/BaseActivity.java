/*
 * Supplies the shared behaviour of the app's activities: injection before the activity is created,
 * a landscape immersive window, view binding after each layout, analytics session calls, and
 * helpers for dialogs, toasts and permissions. One loading dialog is held in a field. showProgress
 * opens it, dismissDialog closes it, and the withProgress transformers tie those two calls to the
 * subscribe and end of an Rx stream. The injected ViewModelFactory backs getViewModel, and the
 * fragment injector lets child fragments inject themselves, so both are usable only after onCreate
 * has run. Bus events reach onBusEvent only after a subclass calls subscribeBusEvents.
 */
package com.syvitor.smartclass.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.PgyerHelper;
import com.syvitor.smartclass.inject.ViewModelFactory;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * @Description : Activity的基类
 */
public class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    /**
     * Assigned by the members injector when onCreate injects, and read by getViewModel.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Package-private so the members injector in this package can assign it directly; fragments
     * receive it through supportFragmentInjector.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * The one loading dialog shared by showProgress and dismissDialog; null until the first
     * showProgress, and the reference is kept after dismissal.
     */
    private MaterialDialog dialog;

    /**
     * Empty hook that subclasses override to handle events delivered through subscribeBusEvents.
     */
    protected void onBusEvent(BusEvent event) {
    }

    protected void navigateTo(String path) {
        ARouteHelper.navigate(path);
    }

    public void showMessageDialog(String message) {
        new MaterialDialog.Builder(this)
                .title("系统提示")
                .content(message)
                .positiveText("知道了")
                .show();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    protected CompletableTransformer withProgressCompletable() {
        // doFinally closes the dialog whether the stream completes, fails or is disposed; because
        // doOnSubscribe shows a dialog, the subscription has to happen on the main thread.
        return completable -> completable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    protected <T> ObservableTransformer<T, T> withProgressObservable() {
        return observable -> observable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    /**
     * The lint suppression covers the ignored Disposable, so this subscription is not tied to the
     * lifecycle. The update check runs only when RxPermissions reports every storage permission
     * granted; a refusal shows the message dialog instead.
     */
    @SuppressLint("CheckResult")
    protected void checkUpdate() {
        requestStoragePermission().subscribe(it -> {
            if (it) {
                PgyerHelper.checkUpdate(this);
            }
        });
    }

    /**
     * Each call adds one subscription, and AutoDispose picks the end event from the lifecycle
     * state at call time. For example, a call in onCreate disposes in onDestroy, and a call in
     * onResume disposes in onPause.
     */
    protected void subscribeBusEvents() {
        RxBus.getInstance().toObservable(BusEvent.class)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::onBusEvent);
    }

    public void dismissDialog() {
        // The null check covers calls made before any showProgress, and isShowing skips a dialog
        // that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Observable<Boolean> requestCameraPermission() {
        // doOnNext runs before the subscriber sees the value, so a denial shows the explanation
        // dialog before false arrives.
        return new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .doOnNext(it -> {
                    if (!it) showMessageDialog("请先开启访问相机权限");
                });
    }

    public Observable<Boolean> requestStoragePermission() {
        // Both storage permissions are requested together, so the single emitted value is true
        // only when both are granted.
        return new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnNext(it -> {
                    if (!it) showMessageDialog("请先开启读写文件权限");
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the fields are set before restored
        // fragments attach and ask this activity for their injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();
        // Immersive combined with hide-navigation keeps the navigation bar hidden; the flags are
        // written once, into the window attributes, at creation.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(layoutParams);
        // Every activity built on this class is locked to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume, so each visible period of the activity is reported as
        // a session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void showProgress() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // cancelable(false) stops the back key and outside taps from closing the dialog, so only
        // dismissDialog or the withProgress transformers end it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, false)
                .cancelable(false);
        // A dialog already showing is reused, so dismissDialog always reaches it.
        dialog = builder.show();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super so the views exist. Only this int overload binds, so
        // setContentView(View) leaves the fields unbound.
        ButterKnife.bind(this);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this activity: repeated calls with the same class return one instance, which
        // the injected factory creates on the first request.
        return ViewModelProviders.of(this, viewModelFactory).get(modelClass);
    }

    protected void showConfirmDialog(String content, String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback callback) {
        // Only the positive button gets the callback; the negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .title("系统提示")
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(callback)
                .show();
    }
}
