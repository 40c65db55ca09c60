/*
 * Full-screen dialog for picking the students who did not hand in a homework and submitting them.
 * newInstance stores the homework and class ids, onCreate reads them back, and onCreateDialog
 * inflates and binds the layout. onActivityCreated gets two view models. The picker view model
 * loads, filters and tracks the students the adapter shows, and the other one submits the checked
 * students for workId when OK is pressed. A successful submit closes the dialog; errors show as
 * toasts and leave it open.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassEvaluatePickerStudentQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.viewmodel.ClassEvaluatePickerStudentDialogViewModel;
import com.syvitor.smartclass.viewmodel.RegisterHomeworkNotHandInDialogViewModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RegisterHomeworkNotHandInDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    /**
     * Its text drives filterStudents through setupSearch.
     */
    EditText etSearchContent;

    private String classId;
    private String workId;

    /**
     * Source of the sections the adapter displays and of the checked students read when OK is
     * pressed.
     */
    private ClassEvaluatePickerStudentDialogViewModel pickerViewModel;
    private ClassEvaluatePickerStudentQuickAdapter adapter;
    private RegisterHomeworkNotHandInDialogViewModel viewModel;

    /**
     * The homework id comes first and the class id second, so swapping the arguments sends the
     * wrong ids to loadClasses and submitNotHandInStudents.
     */
    public static RegisterHomeworkNotHandInDialogFragment newInstance(String workId, String classid) {
        Bundle args = new Bundle();

        RegisterHomeworkNotHandInDialogFragment fragment = new RegisterHomeworkNotHandInDialogFragment();
        args.putString("classid", classid);
        args.putString("workid", workId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void setupSearch() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // filter first runs with the field's initial text and the adapter must already exist.
        RxTextView.textChanges(etSearchContent)
                .subscribe(text -> {
                    // Each emission carries the whole field text, so typing two letters filters
                    // first by one letter, then by both.
                    pickerViewModel.filterStudents(text.toString());
                    adapter.notifyDataSetChanged();
                });
    }

    private void setupRecyclerView() {
        adapter = new ClassEvaluatePickerStudentQuickAdapter(R.layout.item_picker_student,
                R.layout.header_class, pickerViewModel.getSections());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // position is the adapter position over getSections(), passed unchanged to toggleStudent
        // before every row is redrawn.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            pickerViewModel.toggleStudent(position);
            adapter.notifyDataSetChanged();
        });
    }

    private void loadStudents() {
        LoggerHelper.logMessage("班级ID = " + classId);
        // The result value is ignored, because the adapter reads the picker view model's sections
        // and only needs a redraw.
        pickerViewModel.loadClasses(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    adapter.notifyDataSetChanged();
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pickerViewModel = getViewModel(ClassEvaluatePickerStudentDialogViewModel.class);
        viewModel = getViewModel(RegisterHomeworkNotHandInDialogViewModel.class);
        // The order matters: the adapter must exist before setupSearch fires its first filter and
        // before the loadStudents result redraws it.
        setupRecyclerView();
        setupSearch();
        loadStudents();
    }

    public void onBtnOkClicked() {
        // Nothing is sent when no student is checked; the user gets a prompt and the dialog stays
        // open.
        if (pickerViewModel.getCheckedStudents().size() == 0) {
            showToast("请选择缺交学生");
            return;
        }
        // The checked students are read at click time and sent together with workId from the
        // arguments.
        viewModel.submitNotHandInStudents(workId, pickerViewModel.getCheckedStudents())
                .compose(SchedulerTransformer.completableTransformer())
                .compose(withProgressCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    showToast("提交成功");
                    // The dialog closes only after the submit completes; on failure the dialog and
                    // its selection stay, so the user can press OK again.
                    dismiss();
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            // newInstance always sets arguments, so only a fragment made another way reaches this.
            throw new RuntimeException("dismiss need params");
        }
        // A missing id falls back to the given default instead of null.
        classId = bundle.getString("classid", "");
        workId = bundle.getString("workid", "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_homework_not_handin_dialog, null);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenTransparentDialog);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Right gravity, no decor padding and MATCH_PARENT in both directions make the dialog
        // cover the screen.
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    // Touching the area around the content closes the dialog
    boolean touchBackground() {
        // Returning true consumes the touch, so the background view does no further handling of
        // it.
        dismiss();
        return true;
    }
}
