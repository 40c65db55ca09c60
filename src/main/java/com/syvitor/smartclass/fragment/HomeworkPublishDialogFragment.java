/*
 * Shows a full-screen, right-aligned dialog where the user picks receiving classes, a subject, a
 * date, image attachments and text, then publishes homework. The arguments from newInstance give
 * the class and subject to preselect. onActivityCreated fetches the view model, applies that
 * preselection, builds the three grids, attaches listeners and loads subjects, in that order. The
 * view model holds all form state; each click handler changes it and then only asks the adapter to
 * redraw. Sending checks the form, asks for confirmation, publishes, posts a bus event and closes
 * the dialog after a short delay.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassSubjectQuickAdapter;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.HomeworkPushishViewModel;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeworkPublishDialogFragment extends BaseDialogFragment {
    RecyclerView rvHomeworkImages;
    RecyclerView rvReciverClass;
    RecyclerView rvSubject;
    Button btnWorkDate;
    EditText etHomeworkContent;

    private HomeworkPushishViewModel viewModel;

    private ShowClassQuickAdapter classAdapter;
    private MiddleImageQuickAdapter imageAdapter;
    private ClassSubjectQuickAdapter subjectAdapter;
    private String classId, subjectId;

    /**
     * Puts both ids into the arguments bundle under "classid" and "subjectid", the keys onCreate
     * reads back. Fragment arguments survive re-creation, so the preselection does too.
     */
    public static HomeworkPublishDialogFragment newInstance(String classId, String subjectId) {
        HomeworkPublishDialogFragment fragment = new HomeworkPublishDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", classId);
        bundle.putString("subjectid", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A dialog created other than through newInstance has no arguments and fails at once. A
        // bundle that is present but lacks a key falls back to an empty string instead.
        if (bundle == null) {
            throw new RuntimeException("dismiss params");
        }

        classId = bundle.getString("classid", "");
        subjectId = bundle.getString("subjectid", "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the size is set on the window below instead.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_homework_publish_dialog, null);
        bindViews(view);
        Dialog builder = new Dialog(getActivity(), R.style.my_dialog);
        builder.setContentView(view);
        builder.show();

        // Right gravity, zero decor padding and MATCH_PARENT in both directions make the content
        // fill the whole screen.
        Window window = builder.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return builder;
    }

    @SuppressLint("CheckResult")
    private void setListeners() {
        // Redrawing the whole list covers any rows the view model changed besides the tapped one.
        // Class taps toggle, while subject taps go through selectSubject.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.toggleClassRole(position);
            adapter.notifyDataSetChanged();
        });
        subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectSubject(position);
            adapter.notifyDataSetChanged();
        });

        // Only a tap on the delete icon inside an image item removes that position from the view
        // model's file list; other child views are ignored.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeFileId(position);
                adapter.notifyDataSetChanged();
            }
        });

        // 点击额外的添加作业的图片
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the item the view model reports as last opens the picker. zip pairs the first
            // result of both permission requests, so the picker opens only when camera and storage
            // are both granted; a refusal does nothing.
            if (viewModel.isLastFileItem(position)) {
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (granted1, granted2) -> {
                    return granted1 && granted2;
                })
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(granted -> {
                            if (granted) {
                                MatisseHelper.openPickerFromFragment(this);
                            }

                        });
            }
        });
    }

    /**
     * Fetches subjects into the list already given to subjectAdapter and then redraws it. An error
     * only shows its message.
     */
    private void loadSubjects() {
        viewModel.loadSubjects()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> {
                    subjectAdapter.notifyDataSetChanged();
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    private void initViews() {
        // The button shows the view model's date plus its weekday, parsed with the same yyyy-MM-dd
        // pattern that the date picker writes.
        String dayOfWeek = TimeUtils.getChineseWeek(viewModel.getPublishDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        btnWorkDate.setText(viewModel.getPublishDate() + " " + dayOfWeek);

        // Each adapter is built on a list taken from the view model. The grids have 3 columns for
        // classes, 6 for subjects and 4 for images.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getClassRoles());
        rvReciverClass.setLayoutManager(gridLayoutManager1);
        rvReciverClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvReciverClass.setAdapter(classAdapter);

        subjectAdapter = new ClassSubjectQuickAdapter(R.layout.item_show_class, viewModel.getSubjects());
        rvSubject.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        rvSubject.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSubject.setAdapter(subjectAdapter);

        imageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getFileIds(), true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvHomeworkImages.setLayoutManager(gridLayoutManager);
        rvHomeworkImages.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvHomeworkImages.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The view model must exist before initViews reads its lists, and
        // initViews must create the adapters before setListeners attaches to them. Subject and
        // class are preselected before the grids are built.
        viewModel = getViewModel(HomeworkPushishViewModel.class);
        viewModel.setSelectedSubjectId(subjectId);
        viewModel.selectClassRole(classId);
        initViews();
        setListeners();
        loadSubjects();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1001 and RESULT_OK are handled. The chosen paths are
        // appended to the file list; a cancel leaves the list unchanged.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> strings = Matisse.obtainPathResult(data);
                viewModel.addFileIds(strings);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onBtnSendClicked() {
        // The checks run in a fixed order: class, date, subject, then non-empty text. The first
        // failure shows its message and returns, so each tap shows at most one message.
        if (!viewModel.hasCheckedClassRole()) {
            showToast("请选择作业接收班级");
            return;
        }

        if (!viewModel.hasPublishDate()) {
            showToast("请选择作业日期");
            return;
        }

        if (!viewModel.hasCheckedSubject()) {
            showToast("请选择作业科目");
            return;
        }

        String content = etHomeworkContent.getText().toString();

        if (StringUtils.isEmpty(content)) {
            showToast("请输入作业内容");
            return;
        }

        // Publishing starts only after the user confirms. The text captured above is what gets
        // sent, even if the field changes while the confirmation is open.
        showConfirmDialog("确认发送该作业？", "发送", "点错了", (dialog, which) -> {
            viewModel.publishHomework(content)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(result -> {
                        // On success the on-screen form is reset: the text is cleared, the date
                        // label and images are redrawn from the view model, and the
                        // publish-success bus event is posted before the dialog closes.
                        showToast("发送成功");
                        etHomeworkContent.setText("");

                        String dayOfWeek = TimeUtils.getChineseWeek(viewModel.getPublishDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                        btnWorkDate.setText(viewModel.getPublishDate() + " " + dayOfWeek);
                        imageAdapter.notifyDataSetChanged();

                        RxBus.getInstance().post(BusEvent.Event.EVENT_PUBLISH_HOMEWORK_SUCCESS, "");

                        // Dismiss delay; the user may have left the app or closed the form meanwhile.
                        new Handler().postDelayed(() -> {
                            if (isAdded()) dismissAllowingStateLoss();
                        }, 1500);

                    }, throwable -> {
                        showToast(throwable.getMessage());
                    });
        });
    }

    /**
     * The picker allows dates from January 1 of the current year to December 31 of the next.
     * Calendar months are zero-based, so 0 is January and 11 is December. For current year Y the
     * range is Y-01-01 to (Y+1)-12-31, and the picker opens on today.
     */
    public void onBtnWorkDateClicked() {
        Calendar start = Calendar.getInstance();
        int year = start.get(Calendar.YEAR);
        start.set(year, 0, 1);

        Calendar end = Calendar.getInstance();
        end.set(year + 1, 11, 31);

        Calendar currentDate = Calendar.getInstance();

        // A picked date updates both the label and the view model, so the date sent later matches
        // what the button shows.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), (date, v) -> {
            String dateString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
            String dayOfWeek = TimeUtils.getChineseWeek(date);
            btnWorkDate.setText(dateString + " " + dayOfWeek);
            viewModel.setPublishDate(dateString);
        });
        timePickerBuilder.setRangDate(start, end);
        timePickerBuilder.setDate(currentDate);
        timePickerBuilder.isDialog(true);
        BasePickerView pickerView = timePickerBuilder.build();

        // isDialog(true) gives the picker its own dialog window, and its size comes from the
        // dp_450 and dp_350 dimensions, set before show().
        Window dialogWindow = pickerView.getDialog().getWindow(); // 取得对话框。
        dialogWindow.setLayout((int) getResources().getDimension(R.dimen.dp_450), (int) getResources().getDimension(R.dimen.dp_350));
        pickerView.show();
    }

    /**
     * Returning true consumes the event, so the first touch on the root closes the dialog.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }
}
