/*
 * Form for adding a leave record. The user picks students, images, a start and end time, a leave
 * kind and a reason, then confirms to submit through ClassLeaveEditViewModel. The view model holds
 * the student and image lists, and each mutation of them is followed by notifyDataSetChanged on
 * the matching adapter. Images arrive through onActivityResult, either from the Matisse picker or,
 * when OtherUtils.isHuawei() is true, from the album or the native camera, whose output Uri is
 * delivered by a bus event. Times are kept only as button text and are read back from it.
 */
package com.syvitor.smartclass.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.utils.DateUtils;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
import com.syvitor.smartclass.viewmodel.ClassLeaveEditViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassLeaveEditFragment extends BaseFragment {

    RecyclerView rvLeaveImages;
    RecyclerView rvLeaveStudent;
    EditText etReason;
    Button btnStartDate;
    Button btnEndDate;
    Button btnPrivateLeave;
    Button btnSickLeave;

    private ClassLeaveEditViewModel viewModel;
    private UserViewModel userViewModel;
    private PickerStudentsQuickAdapter studentAdapter;
    private MiddleImageQuickAdapter imageAdapter;


    /**
     * True selects the leave kind sent as 0 on submit, false sends 1. onActivityCreated sets it to
     * true, and only the two leave-kind buttons flip it.
     */
    private boolean privateLeave;

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // The picked students arrive as a raw List cast from the event data and are appended
        // through the view model. studentAdapter must already exist, which onActivityCreated
        // ensures by subscribing only after initAdapters.
        if (event.getEvent() == BusEvent.Event.EVENT_PICKER_CLASSSTUDENT_DONE) {
            List checkedList = (List) event.getData();
            viewModel.addStudents(checkedList);
            studentAdapter.notifyDataSetChanged();
        } else if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri uri = (Uri) event.getData();
            // A null Uri leaves the previous cameraUri in place. The stored Uri is read later,
            // when the camera result with request code 200 comes back.
            if (uri != null) {
                this.cameraUri = uri;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userViewModel = getViewModel(UserViewModel.class);
        viewModel = getViewModel(ClassLeaveEditViewModel.class);

        // Starts with the kind sent as 0 selected; the confirm callback in onBtnAddLeaveClicked
        // reads this flag.
        privateLeave = true;

        // Adapters must exist before initListeners attaches to them and before bus events reach
        // studentAdapter, hence this order.
        initAdapters();
        initListeners();

        subscribeBusEvents();
    }

    private void initListeners() {
        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_add) {
                // The class id is read at click time; an empty one stops here with a toast instead
                // of opening the picker.
                String classid = userViewModel.getCheckedClassId();

                if (StringUtils.isEmpty(classid)) {
                    showToast("\u65e0\u6743\u9650\u64cd\u4f5c\u6b64\u529f\u80fd");
                    return;
                }

                DialogFragment dlg = ClassEvaluatePickerStudentDialogFragment.newInstance(classid);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                dlg.show(ft, "df");
            } else if (view.getId() == R.id.item_iv_delete) {
                // Removal is by adapter position, so adapter positions must match indexes in the
                // view model's student list.
                viewModel.removeStudent(position);
                studentAdapter.notifyDataSetChanged();
            }
        });

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeImageUrl(position);
                adapter.notifyDataSetChanged();
            }
        });

        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add slot reacts to a plain click; other image items ignore it.
            if (viewModel.isAddPosition(position)) {

                //需要RX权限
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (hasCameraPermission, hasStoragePermission) -> hasCameraPermission && hasStoragePermission)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ClassLeaveEditFragment.this)))
                        .subscribe(hasAll -> {
                            // Both permissions must be granted; if either is refused, nothing
                            // opens. AutoDispose ends the subscription with this fragment's
                            // lifecycle.
                            if (hasAll) {
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(ClassLeaveEditFragment.this);
                                } else {
                                    //华为手机使用原生相机
                                    TopUpImageDialog.show(ClassLeaveEditFragment.this);
                                }
                            }
                        });
            }
        });
    }

    private void initAdapters() {

        // Both grids take their data lists from the view model and use four columns, each with 8
        // passed to the right-and-bottom spacing decoration.
        imageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getImageUrls(), true);
        GridLayoutManager imageLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvLeaveImages.setLayoutManager(imageLayoutManager);
        rvLeaveImages.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvLeaveImages.setAdapter(imageAdapter);

        GridLayoutManager studentLayoutManager = new GridLayoutManager(getActivity(), 4);
        studentAdapter = new PickerStudentsQuickAdapter(R.layout.item_reciver_class, viewModel.getStudents());
        rvLeaveStudent.setLayoutManager(studentLayoutManager);
        rvLeaveStudent.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvLeaveStudent.setAdapter(studentAdapter);

    }

    /**
     * 华为手机，启动相机拍照的回调uri
     */
    public Uri cameraUri;
    /**
     * Holds the last camera path after the prefix trim; the album branch uses its own local of the
     * same name instead.
     */
    private String imagePath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isHuawei is checked again here, so it must give the same answer as when the picker or
        // camera was launched, since each branch expects different request codes.
        if (!OtherUtils.isHuawei()) {
            //获取部分image URLs
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                // Only request code 1001 with RESULT_OK is handled, and all paths the picker
                // returned are appended in one call.
                List<String> imageUrls = Matisse.obtainPathResult(data);
                viewModel.addImageUrls(imageUrls);
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode == 2) {//相册
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content Uri is resolved to a file path through the MediaStore
                    // DATA column.
                    Uri uri = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(uri, filePathColumns, null, null, null);
                    // A null cursor, an empty result or a missing column all end without adding an
                    // image; an opened cursor is closed before each return.
                    if (c == null) {
                        return;
                    }
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    if (!c.moveToFirst() || columnIndex < 0) {
                        c.close();
                        return;
                    }
                    String imagePath = c.getString(columnIndex);
                    c.close();
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(imagePath);
                    viewModel.addImageUrls(imageUrls);
                    imageAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == 200) {//相机
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If cameraUri was never set, getPath throws, and the catch below logs it
                        // without adding an image.
                        imagePath = cameraUri.getPath();
                        List<String> imageUrls = new ArrayList<>();
                        // Paths that contain "/images" and are longer than 8 characters lose their
                        // first 7 characters; e.g. a 20-character path keeps characters 7 to 19,
                        // 13 in all.
                        if (imagePath.contains("/images") && imagePath.length() > 8) {
                            imagePath = imagePath.substring(7, imagePath.length());
                        }
                        imageUrls.add(imagePath);
                        viewModel.addImageUrls(imageUrls);
                        imageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void onBtnStartDateClicked() {
        // The earliest selectable time is the current time shifted by -3 through
        // DateUtils.offsetDate, and its year sets the upper bound.
        Date earliest = DateUtils.offsetDate(new Date(), -3);
        Calendar startDate = Calendar.getInstance();
        int year = DateUtils.getYear(earliest);
        startDate.setTime(earliest);

        Calendar endDate = Calendar.getInstance();
        // Month 11 is December because Calendar months count from 0, so the last selectable day is
        // the 31st of December of the year after the earliest date's year, e.g. year Y gives Y+1.
        // Hour and minute keep the current time.
        endDate.set(year + 1, 11, 31);
        Calendar selectedDate = Calendar.getInstance();

        TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // The start time is kept only as this button's text, at minute precision.
            // onBtnEndDateClicked and onBtnAddLeaveClicked read it back from there.
            String createTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
            btnStartDate.setText(createTime);
        });
        pvTime.setRangDate(startDate, endDate);
        pvTime.setDate(selectedDate);
        // All fields but the last are enabled, matching the minute-level format written to the
        // button.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.isDialog(true);
        BasePickerView pickerView = pvTime.build();
        pickerView.getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.time_picker_size),
                (int) getResources().getDimension(R.dimen.pw_main_x_empty_height));
        pickerView.show();
    }

    public void onBtnEndDateClicked() {
        String start = btnStartDate.getText().toString();

        // Comparing with the same literal that onBtnAddLeaveClicked writes back on reset tells
        // whether a start time has been chosen yet.
        if (start.equals("\u5f00\u59cb\u65f6\u95f4")) {
            showToast("\u8bf7\u5148\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
            return;
        }

        // The start picker wrote the text in this pattern, so parsing it back yields the chosen
        // start minute.
        Date startDate = DateUtils.parseDate(start, "yyyy-MM-dd HH:mm");
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(startDate);
        int year = selectedDate.get(Calendar.YEAR);

        Calendar lastestDate = Calendar.getInstance();
        // The end time may range from the start time to the 31st of December of the year after the
        // start's year, and the picker opens on the start time.
        lastestDate.set(year + 1, 11, 31);

        TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // A date before the start is rejected with a toast, and the button text stays
            // unchanged.
            if (date.before(startDate)) {
                showToast("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
            } else {
                // Uses the same pattern as the start time, here through TimeUtils with a
                // Locale.CHINA formatter.
                String createTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
                btnEndDate.setText(createTime);
            }
        });
        pvTime.setRangDate(selectedDate, lastestDate);
        pvTime.setDate(selectedDate);
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.isDialog(true);
        BasePickerView pickerView = pvTime.build();
        pickerView.getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.time_picker_size),
                (int) getResources().getDimension(R.dimen.pw_main_x_empty_height));
        pickerView.show();
    }

    public void onBtnPrivateLeaveClick() {
        // Clicking the already selected kind returns early, leaving the flag and colors as they
        // are.
        if (privateLeave) {
            return;
        }

        privateLeave = true;
        btnPrivateLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.leave_selected));
        btnPrivateLeave.setBackgroundResource(R.drawable.btn_shape_leave_selected);

        btnSickLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        btnSickLeave.setBackgroundResource(R.drawable.btn_shape_leave_normal);
    }

    public void onBtnSickLeaveClick() {
        // Mirrors onBtnPrivateLeaveClick: it sets privateLeave to false and swaps which button
        // gets the selected style.
        if (!privateLeave) {
            return;
        }

        privateLeave = false;
        btnSickLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.leave_selected));
        btnSickLeave.setBackgroundResource(R.drawable.btn_shape_leave_selected);

        btnPrivateLeave.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        btnPrivateLeave.setBackgroundResource(R.drawable.btn_shape_leave_normal);
    }

    public void onBtnAddLeaveClicked() {
        // At least two entries must be in the view model's student list before the form may be
        // submitted; with one or none it stops here.
        if (viewModel.getStudents().size() <= 1) {
            showToast("\u8bf7\u9009\u62e9\u8bf7\u5047\u5b66\u751f");
            return;
        }

        String startTime = btnStartDate.getText().toString();
        String endTime = btnEndDate.getText().toString();
        // Checks run in the order students, start, end, reason, and the first missing one shows
        // its toast and stops.
        if (startTime.equals("\u5f00\u59cb\u65f6\u95f4")) {
            showToast("\u8bf7\u9009\u62e9\u8bf7\u5047\u5f00\u59cb\u65f6\u95f4");
            return;
        }

        if (endTime.equals("\u7ed3\u675f\u65f6\u95f4")) {
            showToast("\u8bf7\u9009\u62e9\u8bf7\u5047\u7ed3\u675f\u65f6\u95f4");
            return;
        }

        String reason = etReason.getText().toString();
        if (StringUtils.isEmpty(reason)) {
            showToast("\u8bf7\u586b\u5199\u8bf7\u5047\u539f\u56e0");
            return;
        }


        showConfirmDialog("\u786e\u8ba4\u6dfb\u52a0\u8bf7\u5047\u8bb0\u5f55\uff1f", "\u786e\u8ba4\u6dfb\u52a0", "\u70b9\u9519\u4e86", (dialog, which) -> {
            // The class id and the leave kind are read when the dialog is confirmed; the times and
            // reason were captured at the click.
            String classid = userViewModel.getCheckedClassId();
            // True maps to 0 and false to 1. The request runs through the app's scheduler
            // transformer, shows progress while pending and is disposed with this fragment's
            // lifecycle.
            viewModel.submitLeave(classid, startTime, endTime, privateLeave ? 0 : 1, reason)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(r -> {
                        showToast("\u6dfb\u52a0\u6210\u529f");
                        // On success the time buttons return to their placeholder text and the
                        // reason is cleared. The leave kind is kept, and the student and image
                        // lists are only redrawn from the view model.
                        imageAdapter.notifyDataSetChanged();
                        studentAdapter.notifyDataSetChanged();

                        btnStartDate.setText("\u5f00\u59cb\u65f6\u95f4");
                        btnEndDate.setText("\u7ed3\u675f\u65f6\u95f4");
                        etReason.setText("");
                    }, throwable -> {
                        // A failure only shows a toast with the throwable's message, and the form
                        // keeps its values for another try.
                        showToast("\u6dfb\u52a0\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0:" + throwable.getMessage());
                    });
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_class_levae_edit, container, false);
        // onActivityCreated runs after this method and uses the view fields, so they must be bound
        // here.
        bindViews(view);
        return view;
    }
}
