/*
 * Shows a class's students in a four-column grid and opens a per-student dialog from the buttons
 * on each item. onCreateView inflates and binds the layout. onActivityCreated then gets the view
 * model, builds the adapter over the view model's student list, attaches click handling and starts
 * the load. The adapter and the view model share one list: the load fills it, and the subscriber
 * only calls notifyDataSetChanged. Each confirmed dialog action runs as a Completable with a
 * progress indicator and is tied to this fragment's lifecycle.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassStudentQuickAdapter;
import com.syvitor.smartclass.adapter.StudentFamilyQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.ClassStudentViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassStudentFragment extends BaseFragment {

    /**
     * Assigned by ClassStudentFragment_ViewBinding, which looks it up by id and throws if it is
     * absent. Its unbind sets the field back to null.
     */
    RecyclerView rvClassStudents;

    private ClassStudentViewModel viewModel;
    private ClassStudentQuickAdapter studentAdapter;

    public ClassStudentFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_class_student, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getViewModel(ClassStudentViewModel.class);

        // Order matters here. initRecyclerView creates studentAdapter, which
        // initItemClickListeners dereferences and loadStudents notifies. Both steps also need
        // viewModel assigned first.
        initRecyclerView();

        initItemClickListeners();

        loadStudents();
    }

    private void initItemClickListeners() {

        // One listener handles every child-button click, and the clicked view's id tells edit from
        // family. i is the adapter position, and it indexes the view model's list because the
        // adapter was built over that same list.
        studentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.btn_edit) {
                SCStudent student = viewModel.getStudents().get(i);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_account_manage, false);

                // show() returns the built dialog, so its custom view and child widgets can only
                // be looked up after this call.
                MaterialDialog dialog = builder.show();

                // 初始化dialog的事件
                View dialogView = dialog.getCustomView();

                TextView tv_student_name = (TextView) dialogView.findViewById(R.id.tv_student_name);
                TextView tv_student_code = (TextView) dialogView.findViewById(R.id.tv_student_code);
                TextView tv_student_id = (TextView) dialogView.findViewById(R.id.tv_student_id);
                Button btn_reset = (Button) dialogView.findViewById(R.id.btn_reset);
                ImageButton ibtn_close = (ImageButton) dialogView.findViewById(R.id.ibtn_close);
                Button btn_auth = (Button) dialogView.findViewById(R.id.btn_auth);

                tv_student_name.setText(student.getStudentname());
                tv_student_code.setText(student.getStudentcode());
                tv_student_id.setText(student.getStudentcode());
                // The label follows the student's current flag: true gives the revoke text and
                // false gives the grant text.
                btn_auth.setText(student.isAuthClassManage() ? "取消班级管理权限" : "授权班级管理权限");
                // Each tap on reset builds a separate confirmation dialog, and only its positive
                // button runs the request.
                btn_reset.setOnClickListener(v -> {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
                    dialogBuilder.title("系统提示");
                    dialogBuilder.content("确认重置该学生登录密码？");
                    dialogBuilder.positiveText("确认重置");
                    dialogBuilder.negativeText("返回");
                    dialogBuilder.onPositive((dialog1, which) -> {
                        // AutoDispose disposes the request with this fragment's lifecycle, so the
                        // toast callbacks do not run after the fragment is gone.
                        viewModel.removeStudent(i)
                                .compose(SchedulerTransformer.completableTransformer())
                                .compose(withProgressCompletable())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(() -> showToast("重置成功"), e -> showToast(e.getMessage()));
                    });
                    dialogBuilder.show();
                });

                btn_auth.setOnClickListener(v -> {
                    // The prompt asks the view model by index at tap time, so it reflects the flag
                    // as of this click rather than when the dialog opened.
                    String message = viewModel.isStudentAuthorized(i) ? "确认取消该学生班级管理权限？" : "确认授权该学生班级管理权限？";

                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
                    dialogBuilder.title("系统提示");
                    dialogBuilder.content(message);
                    dialogBuilder.positiveText("确认");
                    dialogBuilder.negativeText("返回");
                    dialogBuilder.onPositive((dialog12, which) -> {

                        viewModel.toggleStudentAuth(i)
                                .compose(SchedulerTransformer.completableTransformer())
                                .compose(withProgressCompletable())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(() -> {

                                    // Reads the student captured when the account dialog opened.
                                    // The button text changes only if toggleStudentAuth updated
                                    // that same instance.
                                    String authName = student.isAuthClassManage() ? "取消班级管理权限" : "授权班级管理权限";

                                    btn_auth.setText(authName);

                                    showToast("设置成功");

                                }, e -> showToast(e.getMessage()));

                    });

                    dialogBuilder.show();

                });

                // The close icon dismisses only the account dialog. Confirmation dialogs opened
                // from it are separate dialogs.
                ibtn_close.setOnClickListener(v -> dialog.dismiss());


            } else if (view.getId() == R.id.btn_family) {
                SCStudent student = viewModel.getStudents().get(i);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_family_info, false);

                MaterialDialog dialog = builder.show();

                // 初始化dialog的事件
                View dialogView = dialog.getCustomView();

                Button btnClose = (Button) dialogView.findViewById(R.id.btn_close);

                btnClose.setOnClickListener(v -> dialog.dismiss());

                RecyclerView rvFamily = (RecyclerView) dialogView.findViewById(R.id.rv_family);

                rvFamily.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The family list comes from the student captured at click time and is shown one
                // row per entry in a vertical list.
                rvFamily.setAdapter(new StudentFamilyQuickAdapter(R.layout.item_family_info, student.getFamilyinfo()));
            }
        });
    }

    private void initRecyclerView() {
        // The adapter keeps the view model's list rather than a snapshot, so later loads show up
        // after a notify call.
        studentAdapter = new ClassStudentQuickAdapter(R.layout.item_class_students, viewModel.getStudents());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        rvClassStudents.setLayoutManager(gridLayoutManager);
        rvClassStudents.addItemDecoration(new GridLayoutRightBottomItemDecoration(20));
        rvClassStudents.setAdapter(studentAdapter);
        // The empty tip shows whenever the shared list has no items, including before the first
        // load returns.
        studentAdapter.setEmptyView(createEmptyTipView());

    }

    private void loadStudents() {
        viewModel.loadStudents()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(students -> {
                    // The emitted students are ignored because the adapter already reads the list
                    // the view model filled. A failure only shows its message.
                    studentAdapter.notifyDataSetChanged();
                }, e -> showToast(e.getMessage()));
    }
}
