/*
 * Gives ordinary fragments the shared helpers: injection on attach, view binding released in
 * onDestroyView, analytics page tracking named after the concrete class, dialogs, toasts,
 * permission requests, tab entities, empty-data views, and a loading dialog opened by showProgress
 * and closed by dismissDialog or the withProgress transformers. View models come from the host
 * activity's store, so fragments of one activity share them unless a key is given. Bus events
 * reach onBusEvent only after a subclass calls subscribeBusEvents, and they keep arriving until
 * the fragment is destroyed.
 */
package com.syvitor.smartclass.base;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.inject.ViewModelFactory;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * @Description : Fragment的基类
 */
public class BaseFragment extends Fragment {
    public ViewModelFactory viewModelFactory;
    /**
     * One loading dialog per fragment, built on the host activity and reused while it is showing.
     */
    private MaterialDialog dialog;
    Unbinder unbinder;

    protected void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    protected <T> ObservableTransformer<T, T> withProgressObservable() {
        // doFinally closes the dialog whether the stream completes, fails or is disposed; because
        // doOnSubscribe shows a dialog, the subscription has to happen on the main thread.
        return observable -> observable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    protected void showMessageDialog(String message) {
        new MaterialDialog.Builder(getActivity())
                .title("系统提示")
                .content(message)
                .positiveText("知道了")
                .show();
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    protected View createEmptyTipView() {
        // An empty string fails the non-empty check in createTipView, so the layout's default text
        // is shown.
        return this.createTipView("");
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Observable<Boolean> requestCameraPermission() {
        // Each call creates a new RxPermissions instance; a denial shows a dialog before false
        // reaches the subscriber.
        return new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .doOnNext(it -> {
                    if (!it) showMessageDialog("请先开启访问相机权限");
                });
    }

    public Observable<Boolean> requestStoragePermission() {
        // The request is combined, so the emitted value is true only when both storage permissions
        // are granted.
        return new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnNext(it -> {
                    if (!it) showMessageDialog("请先开启读写文件权限");
                });
    }

    protected void showProgress() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_loading, false)
                .cancelable(false);
        // A dialog already showing is reused, so dismissDialog always reaches it.
        dialog = builder.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the factory is ready before onCreate or any view model
        // lookup.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops references to the destroyed view; unbinder is null when bindViews was
        // never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the concrete class's full name, so a subclass com.example.HomeFragment
        // is tracked as "com.example.HomeFragment". The name must match the onPageStart call made
        // in onResume.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return ViewModelProviders.of(getActivity(), viewModelFactory).get(modelClass);
    }

    protected void subscribeBusEvents() {
        // ON_DESTROY is passed explicitly, so the subscription lasts until the fragment is
        // destroyed wherever this is called. Each call adds another subscription.
        RxBus.getInstance().toObservable(BusEvent.class)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onBusEvent);
    }

    /**
     * Empty hook for subclasses; it receives events only after subscribeBusEvents has been called.
     */
    protected void onBusEvent(BusEvent event) {
    }

    protected <T extends ViewModel> T getViewModelWithKey(String key, Class<T> modelClass) {
        // The key separates instances of one class in the activity's store, so two keys give two
        // view models.
        return ViewModelProviders.of(getActivity(), viewModelFactory).get(key, modelClass);
    }


    protected CustomTabEntity createTabEntity(String title) {
        // Returns an entity that carries only a title; both icons are 0, which is not a valid
        // resource id, so no icon is supplied.
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    protected void showConfirmDialog(String content, String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback callback) {
        // Only the positive button runs the callback; the negative button just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title("系统提示")
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(callback)
                .show();
    }

    protected CompletableTransformer withProgressCompletable() {
        return completable -> completable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    protected View createTipView(String text) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.emtpy_data, null, false);
        TextView textView = view.findViewById(R.id.content);
        if (!StringUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return view;
    }

}
