/*
 * Runs a student picker dialog: the user searches by text, toggles students in a list, and
 * pressing OK posts the picked students on the RxBus and closes the dialog. onCreateDialog builds
 * and binds the views and gets the view model first. onActivityCreated then empties the model's
 * two lists and gives its student list to the adapter. After that, searches and taps change those
 * lists, and the rows show the change once notifyDataSetChanged runs.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.EvaluatePickerStudentQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.viewmodel.EvaluatePickerStudentDialogViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class EvaluatePickerStudentDialogFragment extends BaseDialogFragment {

    /**
     * Assigned by EvaluatePickerStudentDialogFragment_ViewBinding from the dialog layout and set
     * back to null by its unbind.
     */
    RecyclerView recyclerView;
    EditText etSearchContent;

    EvaluatePickerStudentDialogViewModel viewModel;
    EvaluatePickerStudentQuickAdapter adapter;

    /**
     * Needs viewModel already set, because the adapter is built over viewModel.getStudents().
     */
    private void setupRecyclerView() {
        adapter = new EvaluatePickerStudentQuickAdapter(R.layout.item_picker_student,
                viewModel.getStudents());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tap changes the pick state in the view model, not in the adapter, so every row
            // is redrawn afterwards to show it.
            viewModel.toggleStudent(position);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, which already bound the views and obtained the view model
        // that the adapter needs. The view model is the activity's: a new picker starts without
        // the last one's results and picks, which the form already took (or has since dropped).
        viewModel.getStudents().clear();
        viewModel.getSelectedStudents().clear();
        setupRecyclerView();
    }

    /**
     * Posts the current selection under EVENT_PICKER_STUDENT_DONE before dismissing; an empty
     * selection is posted as it is.
     */
    public void onBtnOkClicked() {
        RxBus.getInstance().post(BusEvent.Event.EVENT_PICKER_STUDENT_DONE,
                viewModel.getSelectedStudents());
        dismiss();
    }

    /**
     * With an empty box, only a toast asking for a student name or number is shown. Otherwise
     * loadStudents runs through the shared scheduler transformer, shows progress while it runs,
     * and is disposed with this fragment's lifecycle. The emitted list is not used: the redraw
     * shows results only through the view model list the adapter holds. An error toasts its
     * message.
     */
    public void onBtnSearchClicked() {
        String searchString = etSearchContent.getText().toString();

        if (StringUtils.isEmpty(searchString))
            showToast("请输入学生姓名或学号");
        else
            viewModel.loadStudents(searchString)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(studentList -> adapter.notifyDataSetChanged(),
                            throwable -> showToast(throwable.getMessage()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_evaluate_picker_student_dialog, null);
        bindViews(view);
        viewModel = getViewModel(EvaluatePickerStudentDialogViewModel.class);
        //创建Dialog对象并赋值给dialog

        Dialog dialog = new Dialog(getActivity(), R.style.RightSlideDialogTheme);

        dialog.setContentView(view);
        dialog.show();

        Window window = dialog.getWindow();

        // Anchoring the window right and clearing the decor view's padding lets the MATCH_PARENT
        // width and height below cover the screen with no inset.
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);

        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗口
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Returning true consumes the touch; any touch event on the background view dismisses the
     * dialog.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }
}
