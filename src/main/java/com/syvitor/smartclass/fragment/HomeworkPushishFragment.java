/*
 * Builds and submits a homework posting: the teacher picks receiving classes, a subject, a date,
 * images and text, then confirms and sends. After the view model is fetched, three grid adapters
 * are built from the view model's class, subject and image lists. Taps change the view model and
 * then only notify the adapters, so the view model holds all selection state. Images come back
 * through onActivityResult, by one of two paths chosen by OtherUtils.isHuawei(). On the Huawei
 * path, the camera path also needs the URI delivered earlier by an EVENT_CAMERA_RETURN bus event.
 */
package com.syvitor.smartclass.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassSubjectQuickAdapter;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeworkPushishFragment extends BaseFragment {
    RecyclerView rvReciverClass;
    RecyclerView rvSubject;
    RecyclerView rvHomeworkImages;
    EditText etHomeworkContent;
    Button btnWorkDate;
    /**
     * Set only by onBusEvent and read when the request-200 camera result arrives, so that event
     * must come before the result; if it never came, the null dereference is caught and the photo
     * is dropped.
     */
    public Uri cameraImageUri;
    private MiddleImageQuickAdapter imageAdapter;
    private ClassSubjectQuickAdapter subjectAdapter;
    private ShowClassQuickAdapter classAdapter;
    private HomeworkPushishViewModel viewModel;
    /**
     * Last camera path added, kept after the trimming done in onActivityResult.
     */
    private String imagePath = "";

    /**
     * Must run after initViews, because each listener is attached to an adapter that initViews
     * creates.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Each class cell toggles independently, so several receiving classes can be checked at
        // once.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.toggleClassRole(position);
            adapter.notifyDataSetChanged();
        });
        // Selection is delegated to the view model by position and the whole grid is redrawn so
        // the previous choice updates too.
        subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectSubject(position);
            adapter.notifyDataSetChanged();
        });
        // Only the delete icon inside an image cell removes it; taps elsewhere in the cell fall
        // through to the item click listener below.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeFileId(position);
                adapter.notifyDataSetChanged();
            }
        });
        // Only the cell the view model reports as the last file item opens a picker; other image
        // cells ignore plain taps.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.isLastFileItem(position)) {
                // Both permission streams are zipped, so the picker opens only when camera and
                // storage are both granted; a denial does nothing and shows no message.
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (ret1, ret2) -> ret1 && ret2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(isGranted -> {
                            if (isGranted) {
                                // Non-Huawei devices go straight to the Matisse picker, whose
                                // result comes back as request code 1001; Huawei devices first
                                // choose camera or album in TopUpImageDialog, with results
                                // arriving as request codes 200 or 2.
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(this);
                                } else {
                                    // 弹出对话框选择来源
                                    TopUpImageDialog.show(this);
                                }
                            }
                        });
            }
        });
    }

    /**
     * The subject adapter already wraps the view model's subject list, so success only triggers a
     * redraw; a failure shows the error message as a toast.
     */
    private void loadData() {
        viewModel.loadSubjects()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(list -> subjectAdapter.notifyDataSetChanged(), e -> showToast(e.getMessage()));
    }

    /**
     * Needs viewModel set first, since every adapter and the date label read from it.
     */
    private void initViews() {
        // The date label is the view model's publish date in yyyy-MM-dd followed by its weekday,
        // so the stored date must parse with that pattern.
        String workweek = TimeUtils.getChineseWeek(viewModel.getPublishDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        btnWorkDate.setText(viewModel.getPublishDate() + " " + workweek);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getClassRoles());
        rvReciverClass.setLayoutManager(gridLayoutManager);
        rvReciverClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvReciverClass.setAdapter(classAdapter);
        subjectAdapter = new ClassSubjectQuickAdapter(R.layout.item_show_class, viewModel.getSubjects());
        // Subjects get eight columns, while classes and images use four.
        GridLayoutManager subjectGrid = new GridLayoutManager(getActivity(), 8);
        rvSubject.setLayoutManager(subjectGrid);
        rvSubject.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSubject.setAdapter(subjectAdapter);
        imageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getFileIds(), true);
        GridLayoutManager imageGridm = new GridLayoutManager(getActivity(), 4);
        rvHomeworkImages.setLayoutManager(imageGridm);
        rvHomeworkImages.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvHomeworkImages.setAdapter(imageAdapter);
    }

    /**
     * Order matters: view model, then adapters, then listeners on those adapters, then the data
     * load, then the bus subscription that supplies cameraImageUri.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(HomeworkPushishViewModel.class);
        initViews();
        bindListeners();
        loadData();
        subscribeBusEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch follows the same device check as the picker choice, so each result is read
        // the way its picker returns it.
        if (!OtherUtils.isHuawei()) {
            // Any cancelled or non-OK result is ignored and the image list stays unchanged.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                List<String> imgs = Matisse.obtainPathResult(data);
                viewModel.addFileIds(imgs);
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            switch (requestCode) {
                //摄像头
                case 200:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            imagePath = cameraImageUri.getPath();
                            List<String> imgs = new ArrayList<>();
                            // When the URI path contains "/images" and is longer than 8
                            // characters, the first seven characters are dropped; for example, a
                            // 20-character path keeps characters 7 to 19, which is 13 characters.
                            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/images") && imagePath.length() > 8) {
                                imagePath = imagePath.substring(7, imagePath.length());
                            }
                            imgs.add(imagePath);
                            viewModel.addFileIds(imgs);
                            imageAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The local imagePath below shadows the field, so album picks do not update the
                // field.
                case 2://相册
                    if (resultCode == Activity.RESULT_OK) {
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // This reads the file path from the MediaStore DATA column of the first
                        // row.
                        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                        // A null cursor or an empty result returns early without adding an image;
                        // the cursor is closed on every path after it opens.
                        if (cursor == null) {
                            return;
                        }
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (!cursor.moveToFirst() || columnIndex < 0) {
                            cursor.close();
                            return;
                        }
                        String imagePath = cursor.getString(columnIndex);
                        cursor.close();
                        List<String> imgs = new ArrayList<>();
                        imgs.add(imagePath);
                        viewModel.addFileIds(imgs);
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Only stores a non-null URI, so a later null payload does not clear a URI received earlier.
     */
    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri uri = (Uri) event.getData();
            if (uri != null) {
                cameraImageUri = uri;
            }
        }
    }

    /**
     * Checks run in a fixed order: class, date, subject, then text. The first one that fails shows
     * its toast and stops, so only one message appears per tap.
     */
    public void onBtnSendClicked() {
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
        // Nothing is sent until the user confirms; the positive button sends and the negative
        // button only closes the dialog.
        showConfirmDialog("确认发送该作业？", "发送", "点错了", (dialog, which) -> {
            // The text is read before the dialog opens, so edits made while the dialog is showing
            // are not sent.
            viewModel.publishHomework(content)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(s -> {
                        showToast("发送成功");
                        // On success the text is cleared and the date label is redrawn from the
                        // view model's current date; the class and image grids are only redrawn,
                        // so any reset of their data happens inside publishHomework.
                        etHomeworkContent.setText("");
                        String workweek = TimeUtils.getChineseWeek(viewModel.getPublishDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                        btnWorkDate.setText(viewModel.getPublishDate() + " " + workweek);
                        classAdapter.notifyDataSetChanged();
                        imageAdapter.notifyDataSetChanged();
                        // Other screens can listen for this event to react to a new homework.
                        RxBus.getInstance().post(BusEvent.Event.EVENT_PUBLISH_HOMEWORK_SUCCESS, "");
                    }, e -> showToast(e.getMessage()));
        });
    }


    /**
     * The picker range runs from January 1 of the current year to December 31 of the next; for
     * example, in year Y the range is Y-01-01 to (Y+1)-12-31, and the picker starts on today.
     */
    public void onBtnWorkDateClicked() {
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        // Calendar months count from 0, so 0 is January and 11 is December.
        startDate.set(year, 0, 1);// 月份为 0 - 11
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, 11, 31);
        //设置默认选中的时间
        Calendar selectedDate = Calendar.getInstance();

        // The chosen date is both shown on the button and stored in the view model in yyyy-MM-dd,
        // the same format initViews and the send path use to rebuild the label.
        BasePickerView pw = new TimePickerBuilder(getActivity(), (date, v) -> {
            String workdate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
            String workweek = TimeUtils.getChineseWeek(date);
            btnWorkDate.setText(workdate + " " + workweek);
            viewModel.setPublishDate(workdate);
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .build();
        // Because the picker was built with isDialog(true), getDialog() returns its dialog window,
        // which is sized from dimension resources before being shown.
        Window window = pw.getDialog().getWindow();
        window.setLayout((int) getResources().getDimension(R.dimen.picker_view_width_landscape),
                (int) getResources().getDimension(R.dimen.picker_view_height_landscape));
        pw.show();
    }

    /**
     * bindViews on the inflated root must fill the view fields before onActivityCreated uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_pushish, container, false);
        bindViews(rootView);
        return rootView;
    }
}
