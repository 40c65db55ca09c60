/*
 * Composes a class notice from a title, body text, attached images and a set of receiving classes,
 * then sends it at once or at a time picked in a dialog. The view model holds the image list and
 * class choices shown by the two grids, and each tap changes the view model first and then redraws
 * its grid. Adding images needs both camera and storage permission. Huawei devices use an image
 * dialog whose gallery and camera results arrive as requests 2 and 200, and other devices use
 * Matisse with request 1001. For request 200, the photo path comes from the Uri stored from the
 * last camera bus event.
 */
package com.syvitor.smartclass.fragment;

import android.app.Activity;
import android.annotation.SuppressLint;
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
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
import com.syvitor.smartclass.viewmodel.ClassNoticeEditViewModel;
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

public class ClassNoticeEditFragment extends BaseFragment {
    EditText etContent;
    RecyclerView rvNoticeImages;
    EditText etTitle;
    RecyclerView rvNOticeReciverClass;

    private ClassNoticeEditViewModel viewModel;
    private MiddleImageQuickAdapter imageAdapter;
    private ShowClassQuickAdapter classAdapter;
    /**
     * Set only from EVENT_CAMERA_RETURN. If it is still null when request 200 returns, getPath
     * throws and the catch block prints the trace.
     */
    public Uri cameraImageUri;
    private String imagePath = "";

    /**
     * Checks the title, then the content, then that the view model reports a checked class, and
     * stops at the first failure with a toast. sendDate is an empty string for an immediate send
     * and a yyyy-MM-dd HH:mm time for a scheduled one.
     */
    private void sendNotice(String sendDate) {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        if (StringUtils.isEmpty(title)) {
            showToast("请输入通知标题");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            showToast("请输入通知内容");
            return;
        }
        if (!viewModel.hasCheckedRole()) {
            showToast("请选择通知接收班级");
            return;
        }
        // The progress indicator wraps the request, and the subscription ends with the fragment's
        // lifecycle. On success both text fields are cleared and the image grid is redrawn. On
        // failure the error message is appended to the toast.
        viewModel.submitNotice(title, content, sendDate)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(o -> {
                        showToast("发送成功");
                        etContent.setText("");
                        etTitle.setText("");
                        imageAdapter.notifyDataSetChanged();
                }, e -> showToast("发送失败，失败原因：" + e.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void setupListeners() {
        classAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // The view model flips the class at this position, and the whole grid redraws to show
            // the change.
            viewModel.toggleClassRole(position);
            adapter1.notifyDataSetChanged();
        });

        imageAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only a tap on the delete icon removes an image; other child views of the item are
            // ignored.
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeImageUrl(position);
                adapter1.notifyDataSetChanged();
            }
        });

        imageAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only the add tile opens a picker; taps on existing images do nothing here.
            if (viewModel.isAddPosition(position)) {
                // zip pairs the two permission results and yields true only if both are granted.
                // If either is refused, the tap has no effect.
                Observable.zip(requestCameraPermission(), requestStoragePermission(),
                        (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // The device check here must match the one in onActivityResult,
                                // which reads different request codes for each picker.
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(ClassNoticeEditFragment.this);
                                } else {
                                    TopUpImageDialog.show(this);
                                }
                            }
                        });
            }
        });
    }

    private void setupViews() {
        imageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image,
                viewModel.getImageUrls(), true);
        // Four image columns with 8 spacing from the decoration; the class grid below uses three
        // columns.
        GridLayoutManager glmImage = new GridLayoutManager(getActivity(), 4);
        rvNoticeImages.setLayoutManager(glmImage);
        rvNoticeImages.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvNoticeImages.setAdapter(imageAdapter);

        GridLayoutManager glmClass = new GridLayoutManager(getActivity(), 3);
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getClassRoles());
        rvNOticeReciverClass.setLayoutManager(glmClass);
        rvNOticeReciverClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvNOticeReciverClass.setAdapter(classAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_notice_edit, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched without a key, unlike the class-keyed list fragments. It must exist before
        // setupViews, which builds both adapters from its lists, and setupListeners in turn needs
        // those adapters.
        viewModel = getViewModel(ClassNoticeEditViewModel.class);
        setupViews();
        setupListeners();
        subscribeBusEvents();
    }

    public void onBtnSendTimeClicked() {
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so 11 is December, and the picker allows times from now
        // through 31 December of next year.
        endDate.set(endDate.get(Calendar.YEAR) + 1, 11, 31);
        Calendar startDate = Calendar.getInstance();
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), (date, v)-> {
            // The range starts at the moment the picker was built, so the chosen time is checked
            // again against the current time when it is confirmed.
            if (date.before(new Date())) {
                showToast("定时发送不能设置已过去的时间");
                return;
            }
            // Formatted to the minute, so hour 15 and minute 5 give a time part of 15:05, and
            // seconds are not sent.
            sendNotice(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)));
        });
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setDate(startDate);
        // Shows the year, month, day, hour and minute wheels and hides seconds.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.isDialog(true);
        BasePickerView pickerView = timePickerBuilder.build();
        // Sizes the dialog window from two dimension resources before it is shown.
        pickerView.getDialog().getWindow().setLayout((int)getResources().getDimension(R.dimen.time_picker_size),
                (int)getResources().getDimension(R.dimen.pw_main_x_empty_height));
        pickerView.show();
    }

    public void onBtnSendNowClicked() {
        sendNotice("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Huawei, request 2 is the gallery result and request 200 the camera result. On other
        // devices, request 1001 is the Matisse result.
        if (OtherUtils.isHuawei()) {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // Looks up the file path of the returned Uri through the MediaStore DATA
                    // column. A null cursor, an empty cursor or a missing column ends the handler
                    // without adding an image, and every path that opened the cursor closes it.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(uri, filePathColumns, null, null, null);
                    if (c == null) {
                        return;
                    }
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    if (!c.moveToFirst() || columnIndex < 0) {
                        c.close();
                        return;
                    }
                    // This local variable shadows the imagePath field, which only the camera
                    // branch uses.
                    String imagePath = c.getString(columnIndex);
                    c.close();
                    List<String> strings = new ArrayList<>();
                    strings.add(imagePath);
                    viewModel.addImageUrls(strings);
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                if (requestCode == 200) {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            imagePath = cameraImageUri.getPath();
                            List<String> strings = new ArrayList<>();
                            // Drops the first seven characters when the path contains /images and
                            // is longer than eight. For example, a 30-character path keeps
                            // characters 7 to 29, which is 23 characters.
                            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/images") && imagePath.length() > 8)
                                imagePath = imagePath.substring(7, imagePath.length());
                            strings.add(imagePath);
                            viewModel.addImageUrls(strings);
                            imageAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                // Matisse returns a list of file paths, and all of them are added in one call.
                List<String> paths = Matisse.obtainPathResult(data);
                viewModel.addImageUrls(paths);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri uri = (Uri) event.getData();
            // A null Uri is ignored, so the previous camera Uri stays in place.
            if (uri != null) {
                cameraImageUri = uri;
            }
        }
    }
}
