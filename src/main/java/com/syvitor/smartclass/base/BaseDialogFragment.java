/*
 * Gives dialog fragments the same helpers as the activity base: injection on attach, view binding
 * that is released when the view is destroyed, message, confirm and toast helpers, permission
 * requests, and a loading dialog driven by showProgress, dismissDialog and the withProgress
 * transformers. View models come from the host activity's store through the injected factory, so
 * they are shared with that activity and its other fragments. Binding happens only if a subclass
 * passes its inflated view to bindViews.
 */
package com.syvitor.smartclass.base;

import android.Manifest;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.inject.ViewModelFactory;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * @Description : Fragment的基类
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Set by the members injector when onAttach injects, and read by both view model getters.
     */
    public ViewModelFactory viewModelFactory;
    private MaterialDialog dialog;
    /**
     * Stays null unless bindViews runs; onDestroyView uses it to drop the view references.
     */
    Unbinder unbinder;

    protected void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    protected void showMessageDialog(String message) {
        // The dialog is built on getActivity(), so this works only while the fragment is attached.
        new MaterialDialog.Builder(getActivity())
                .title("系统提示")
                .content(message)
                .positiveText("知道了")
                .show();
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Observable<Boolean> requestCameraPermission() {
        return new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .doOnNext(it -> {
                    if (!it) showMessageDialog("请先开启访问相机权限");
                });
    }

    public Observable<Boolean> requestStoragePermission() {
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
        // Injection follows super.onAttach, so the factory is set before onCreate or any view
        // model lookup.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so unbinding here clears references to destroyed
        // views. The null check covers subclasses that never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return ViewModelProviders.of(getActivity(), viewModelFactory).get(modelClass);
    }

    protected <T extends ViewModel> T getViewModelWithKey(String key, Class<T> modelClass) {
        // The key picks a separate instance of the same class in the activity's store, so the keys
        // "a" and "b" give two distinct view models.
        return ViewModelProviders.of(getActivity(), viewModelFactory).get(key, modelClass);
    }

    protected void showConfirmDialog(String content, String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(getActivity())
                .title("系统提示")
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(callback)
                .show();
    }

    protected <T> ObservableTransformer<T, T> withProgressObservable() {
        return observable -> observable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    protected CompletableTransformer withProgressCompletable() {
        return completable -> completable.doOnSubscribe(disposable -> showProgress()).doFinally(this::dismissDialog);
    }

    protected View createTipView(String text) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.emtpy_data, null, false);
        TextView textView = view.findViewById(R.id.content);
        // Null or empty text keeps the text already set in the layout.
        if (!StringUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return view;
    }
}
