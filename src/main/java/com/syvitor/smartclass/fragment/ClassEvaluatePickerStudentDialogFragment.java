/*
 * Shows a full-screen dialog, aligned to the right, that lists a class's students in sections; the
 * user can filter it by typed text and toggle students, and pressing OK posts the checked ones on
 * the bus. onCreate reads the class id from the arguments. onCreateDialog inflates and binds the
 * views and gets the view model. onActivityCreated then builds the adapter over the view model's
 * sections, wires the search box and starts the load. Every change the view model makes is
 * followed by notifyDataSetChanged instead of giving the adapter a new list.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluatePickerStudentQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.viewmodel.ClassEvaluatePickerStudentDialogViewModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassEvaluatePickerStudentDialogFragment extends BaseDialogFragment{
    /**
     * The class id is stored under "classid", the key that onCreate reads back.
     */
    public static ClassEvaluatePickerStudentDialogFragment newInstance(String classid){
        ClassEvaluatePickerStudentDialogFragment fragment = new ClassEvaluatePickerStudentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid",classid);
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerView recyclerView;
    EditText etSearchContent;

    ClassEvaluatePickerStudentQuickAdapter adapter;
    ClassEvaluatePickerStudentDialogViewModel viewModel;
    private String classId;

    @SuppressLint("CheckResult")
    private void bindSearchInput(){
        // textChanges emits the text already in the box as soon as it subscribes, so the filter
        // runs once before any typing.
        RxTextView.textChanges(etSearchContent)                                         //发射事件
                .subscribe(charSequence -> {
                    viewModel.filterStudents(charSequence.toString());
                    adapter.notifyDataSetChanged();
                });
    }


    private void setupRecyclerView(){
        // The adapter is built over viewModel.getSections(), so viewModel must already be set.
        // onCreateDialog sets it before onActivityCreated calls this method.
        adapter = new ClassEvaluatePickerStudentQuickAdapter(R.layout.item_picker_student
                , R.layout.item_classevaluate_picker_student_header
                , viewModel.getSections());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // position indexes the same section list, header rows included, and is passed unchanged to
        // toggleStudent.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            viewModel.toggleStudent(position);
            adapter1.notifyDataSetChanged();
        });
    }


    private void loadStudents(){
        LoggerHelper.logMessage("班级ID = " + classId);
        // The load runs through the scheduler transformer, shows progress while it is pending and
        // is disposed with the fragment's lifecycle. The emitted list is not used: only the
        // adapter is refreshed, so the rows come from what the view model holds. On failure, the
        // error message is shown as a toast.
        viewModel
                .loadClasses(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(list -> {
                    adapter.notifyDataSetChanged();
                },throwable -> {
                    showToast(throwable.getMessage());
                });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter must exist before the search subscription's first emission and before the
        // load completes, since both call notifyDataSetChanged on it.
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        bindSearchInput();
        loadStudents();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, or no "classid" key, the class id is empty, and it is still passed to
        // the load.
        if (bundle == null) {
            classId = "";
        } else {
            classId = bundle.getString("classid", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_class_evaluate_picker_student_dialog, null);
        bindViews(dialogView);

        viewModel = getViewModel(ClassEvaluatePickerStudentDialogViewModel.class);

        // The window is set to full width and height, right gravity and zero decor padding, so the
        // dialog layout fills the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogFragmentStyle);
        dialog.setContentView(dialogView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.RIGHT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * The dialog closes on the first touch event on the background, not only on a completed tap.
     * Returning true marks that event as consumed.
     */
    boolean touchBackground(){
        dismiss();
        return true;
    }

    /**
     * The checked students are posted under the picker-done event before the dialog is dismissed.
     */
    public void onBtnOkClicked(){
        RxBus.getInstance().post(BusEvent.Event.EVENT_PICKER_CLASSSTUDENT_DONE, viewModel.getCheckedStudents());
        dismiss();
    }
}
