/*
 * Composes and sends a summons: the user picks a class, picks students through a picker dialog,
 * and edits the message text. The class grid is backed by userViewModel.loadRoles() and the
 * student grid by editViewModel's list. Each grid is redrawn with notifyDataSetChanged after its
 * view model changes. Picked students arrive as a bus event, which adds them to the edit view
 * model and rewrites the message. The send button confirms, then checks class, students and
 * content in that order before submitting.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.ClassSummonsEditViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class ClassSummonsEditFragment extends BaseFragment {

    RecyclerView rvSummonsStudens;
    RecyclerView rvSummonsClass;
    EditText etContent;

    private ShowClassQuickAdapter classAdapter;
    private PickerStudentsQuickAdapter pickerAdapter;

    private ClassSummonsEditViewModel editViewModel;
    private UserViewModel userViewModel;

    public ClassSummonsEditFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_class_summons_edit, container, false);

        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        editViewModel = getViewModel(ClassSummonsEditViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);

        subscribeBusEvents();
        initRecyclerViews();
        // Must follow initRecyclerViews, because it dereferences classAdapter and pickerAdapter.
        initListeners();
    }

    private void initListeners() {

        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selected position is recorded in UserViewModel. The whole grid is redrawn so the
            // previously checked class updates too.
            userViewModel.selectRole(position);
            adapter.notifyDataSetChanged();
        });

        pickerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.item_btn_add) {
                String classId = userViewModel.getCheckedClassId();

                // StringUtils.isEmpty treats null and "" alike, so the picker opens only after a
                // class has been selected.
                if (StringUtils.isEmpty(classId)) {
                    showToast("请先选择班级");
                    return;
                }

                // The picker is shown through the child fragment manager with tag "df". Its result
                // comes back through the EVENT_PICKER_CLASSSTUDENT_DONE bus event handled below.
                DialogFragment dialogFragment = ClassEvaluatePickerStudentDialogFragment.newInstance(classId);

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                dialogFragment.show(transaction, "df");
            } else if (view.getId() == R.id.item_iv_delete) {
                // The item is removed by adapter position, which matches the view model's index
                // because the adapter shares its list.
                ClassSummonsEditFragment.this.editViewModel.removeStudent(position);
                ClassSummonsEditFragment.this.pickerAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initRecyclerViews() {

        // Four columns, with 8 passed to the right/bottom spacing decoration, the same as the
        // student grid below.
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, userViewModel.loadRoles());
        rvSummonsClass.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvSummonsClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSummonsClass.setAdapter(classAdapter);

        pickerAdapter = new PickerStudentsQuickAdapter(R.layout.item_picker_student, editViewModel.getStudents());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        rvSummonsStudens.setLayoutManager(gridLayoutManager);
        rvSummonsStudens.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSummonsStudens.setAdapter(pickerAdapter);

    }

    @Override
    protected void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);

        // Only the picker-done event is handled here; every event still reaches the base class
        // first.
        if (busEvent.getEvent() == BusEvent.Event.EVENT_PICKER_CLASSSTUDENT_DONE) {
            // A raw List cast: the element type is whatever the picker put in the event data.
            List students = (List) busEvent.getData();

            editViewModel.addStudents(students);

            pickerAdapter.notifyDataSetChanged();

            // Rebuilt from all picked names and replaces anything the user had typed.
            etContent.setText("请" + editViewModel.getStudentNames() + "同学");
        }
    }


    public void onBtnSendClicked() {
        // The checks run inside the positive callback, so the confirmation shows even when input
        // is missing.
        showConfirmDialog("确认发送该传唤内容？", "确认发送", "我再想想", (dialog, which) -> {
            String content = etContent.getText().toString();

            if (StringUtils.isEmpty(userViewModel.getCheckedClassId())) {
                showToast("请选择班级");
                return;
            }

            // Sending is refused unless hasPickedStudents is true.
            if (!editViewModel.hasPickedStudents()) {
                showToast("请选择需要传唤的学生");
                return;
            }

            if (StringUtils.isEmpty(content)) {
                showToast("请输入传唤内容");
                return;
            }

            // Class id and content are read at confirm time. On success the grid is redrawn from
            // whatever the view model's list now holds, and the text is cleared.
            editViewModel.submitSummons(userViewModel.getCheckedClassId(), content)
                    .compose(SchedulerTransformer.completableTransformer())
                    .compose(withProgressCompletable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(() -> {
                        pickerAdapter.notifyDataSetChanged();
                        etContent.setText("");
                        showToast("发送成功");
                    }, e -> showToast("发送失败，失败原因：" + e.getMessage()));

        });
    }
}
