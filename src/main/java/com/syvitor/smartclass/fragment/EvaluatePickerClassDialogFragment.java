/*
 * Lets the user tick classes, grouped under grade headers, in a full-screen dialog aligned to the
 * end edge, and hands the ticked classes to listeners on the RxBus. onCreateDialog inflates and
 * binds the layout, fetches the view model and sizes the window. onActivityCreated, which runs
 * after it, empties the grade list, attaches the adapter and starts the load. Ticks are stored on
 * the SCClass objects themselves.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.GradeClassSectionQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.viewmodel.EvaluatePickerClassDialogViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class EvaluatePickerClassDialogFragment extends BaseDialogFragment {

    EvaluatePickerClassDialogViewModel viewModel;
    GradeClassSectionQuickAdapter adapter;

    RecyclerView recyclerView;

    private void initRecyclerView() {
        adapter = new GradeClassSectionQuickAdapter(
                R.layout.item_picker_class,
                R.layout.item_grade,
                viewModel.getGrades());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the same list the adapter was built on, where header
                // and class rows are interleaved; header rows are ignored.
                SectionEntity sectionEntity = viewModel.getGrades().get(position);
                if (sectionEntity.isHeader) {
                    return;
                }
                // Flipping the flag changes the SCClass in the shared list, and the whole list is
                // redrawn to show it.
                SCClass scClass = (SCClass) sectionEntity.t;
                scClass.setChecked(!scClass.isChecked());
                EvaluatePickerClassDialogFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }


    private void loadData() {
        // On success, only the adapter is notified; it shows the rows the view model has put in
        // getGrades(). Errors just toast their message, and the subscription is disposed with the
        // fragment's lifecycle.
        viewModel.loadGrades()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(scList -> adapter.notifyDataSetChanged(),
                        (throwable) -> showToast(throwable.getMessage()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity's view model keeps the last opening's classes: a new picker starts empty.
        viewModel.getGrades().clear();
        initRecyclerView();
        loadData();
    }


    public void onBtnOkClicked() {
        // Posts the view model's checked classes as EVENT_PICKER_CLASS_DONE, then closes the
        // dialog.
        RxBus.getInstance().post(BusEvent.Event.EVENT_PICKER_CLASS_DONE, viewModel.getCheckedClasses());
        dismiss();
    }

    /**
     * Runs for every touch event on the background view. Returning true consumes the event, so the
     * first touch already dismisses the dialog.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_evaluate_picker_class_dialog, null);
        bindViews(view);
        // The view model is set here because onCreateDialog runs before onActivityCreated, which
        // uses it.
        viewModel = getViewModel(EvaluatePickerClassDialogViewModel.class);
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenTransparentDialog);
        dialog.setContentView(view);
        dialog.show();

        // Full width and height with no decor padding let the content reach every edge, and
        // gravity END aligns the window to the end side.
        Window window = dialog.getWindow();
        window.setGravity(GravityCompat.END);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrWindow = window.getAttributes();
        attrWindow.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrWindow.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrWindow);

        return dialog;
    }
}
