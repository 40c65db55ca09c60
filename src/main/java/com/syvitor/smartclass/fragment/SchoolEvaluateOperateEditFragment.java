/*
 * Edits and submits one evaluation record: the user picks receiving classes or students, adds rule
 * entries with optional photos, sets a date and time, and submits.
 * SchoolEvaluateOperateEditViewModel holds the lists and the date, and this fragment draws them
 * through three adapters, resizing the lists after each change. Picker dialogs share the tag "df"
 * and return their picks as bus events handled in onBusEvent. Photos come back through
 * onActivityResult into currentEvent's images. isClassEventMode decides which grid is shown and is
 * passed to the view model on collecting and submitting.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.EvaluateEditQuickAdapter;
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.adapter.ReciverClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateOperateEditViewModel;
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

public class SchoolEvaluateOperateEditFragment extends BaseFragment {
    /**
     * Compared in onActivityResult: REQUEST_CODE_CHOOSE only when isHuawei() is false, the other
     * two only when it is true.
     */
    private final int REQUEST_CODE_SELECL_DIALOG = 2;//定义相册选择请求码
    private final int REQUEST_CODE_TAKE_PHOTO = 200;//定义拍照请求码
    private final int REQUEST_CODE_CHOOSE = 1001;//相册识别
    /**
     * Path of the last camera photo, after the prefix trim in onActivityResult.
     */
    private String photoPath = "";
    /**
     * Set from EVENT_CAMERA_RETURN bus events and read when a REQUEST_CODE_TAKE_PHOTO result
     * arrives; a null payload keeps the earlier value.
     */
    public Uri cameraUri;
    /**
     * Rule entry that receives picked photos; set only once both permissions are granted, and it
     * stays set until the next pick.
     */
    SCEvaluateEvent currentEvent;

    RecyclerView rvClass;
    RecyclerView rvStudent;
    RecyclerView rvRule;
    Button btnClassEvent;
    Button btnStudentEvent;
    LinearLayout llClass;
    LinearLayout llStudent;
    ImageButton ibtnPickerRule;
    Button btnSubmit;
    Button btnEventDate;

    ReciverClassQuickAdapter reciverClassAdapter;
    PickerStudentsQuickAdapter pickerStudentsAdapter;
    EvaluateEditQuickAdapter ruleAdapter;
    /**
     * true shows the class grid in llClass, false shows the student grid in llStudent.
     */
    private boolean isClassEventMode;
    SchoolEvaluateOperateEditViewModel viewModel;


    /**
     * Wires item clicks on all three lists; must run after initAdapters, because it dereferences
     * the adapters made there.
     */
    private void setupListeners() {
        reciverClassAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The add button only opens a picker dialog; its picks arrive later through
            // onBusEvent, not here.
            if (view.getId() == R.id.item_btn_add) {
                DialogFragment df = new EvaluatePickerClassDialogFragment();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Every picker dialog uses the tag "df"; onBusEvent checks which fragment holds
                // that tag to tell rule picks apart.
                df.show(ft, "df");
            } else if (view.getId() == R.id.item_iv_delete) {
                // The view model changes first, then the grid redraws and the heights are
                // recomputed from the new counts.
                viewModel.removeClass(position);
                reciverClassAdapter.notifyDataSetChanged();
                updateListHeights();
            }
        });

        pickerStudentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_add) {
                DialogFragment df = new EvaluatePickerStudentDialogFragment();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                df.show(ft, "df");
            } else if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeStudent(position);
                pickerStudentsAdapter.notifyDataSetChanged();
                updateListHeights();
            }
        });

        ruleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.image_delete) {
                viewModel.removeEvent(position);
                ruleAdapter.notifyDataSetChanged();
                updateListHeights();
            }
        });

        // When need is false the request is ignored. Camera and storage permissions are asked for
        // together and combined with AND, so the picker opens only if both are granted; the
        // subscription is disposed with this fragment's lifecycle.
        ruleAdapter.setPickerListener((event, urs, need) -> {
            if (need) {
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                currentEvent = event;
                                // isHuawei() chooses between the Matisse picker and
                                // TopUpImageDialog, and onActivityResult uses the same test to
                                // decide how to read the result.
                                if (!OtherUtils.isHuawei())
                                    MatisseHelper.openPickerFromFragment(this);
                                else
                                    TopUpImageDialog.show(this);
                            }
                        });
            }
        });
    }


    /**
     * Only sets the flag; the button colours stay as they were inflated.
     */
    private void resetEventMode() {
        isClassEventMode = true;
    }

    /**
     * Shows the view model's date with its Chinese weekday, hides the student grid to match class
     * mode, and makes the three adapters over the view model's lists; the two grids use four
     * columns, the rule list one.
     */
    private void initAdapters() {
        // The date string is parsed with the pattern yyyy-MM-dd HH:mm, the same pattern the date
        // picker writes.
        String s = TimeUtils.getChineseWeek(viewModel.getEventDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        btnEventDate.setText(viewModel.getEventDate() + " " + s);

        llStudent.setVisibility(View.GONE);
        reciverClassAdapter = new ReciverClassQuickAdapter(R.layout.item_reciver_class, viewModel.getClasses());
        pickerStudentsAdapter = new PickerStudentsQuickAdapter(R.layout.item_reciver_class, viewModel.getStudents());
        rvClass.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvStudent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(10));
        rvStudent.addItemDecoration(new GridLayoutRightBottomItemDecoration(10));
        rvClass.setAdapter(reciverClassAdapter);
        rvStudent.setAdapter(pickerStudentsAdapter);

        ruleAdapter = new EvaluateEditQuickAdapter(R.layout.item_evaluate_edit, viewModel.getEvents());
        rvRule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRule.setAdapter(ruleAdapter);

        updateListHeights();
    }

    /**
     * Sets each list's minimum height from its item count in rows of four: ceil(count / 4) rows
     * times the row-height dimension. Example: 5 classes give ceil(1.25) = 2 rows, so twice
     * adapter_reciver_class_height; 0 items give a height of 0. Rules use the same divisor with
     * list_item_height.
     */
    private void updateListHeights() {
        int classCnt = viewModel.getClasses().size();
        int studentCnt = viewModel.getStudents().size();
        int ruleCnt = viewModel.getEvents().size();

        // The float cast matters: integer division would give 5 / 4 = 1 before ceil and drop the
        // partial row.
        int rowClassCnt = (int) Math.ceil((float) classCnt / 4.0f);
        int rowStudentCnt = (int) Math.ceil((float) studentCnt / 4.0f);
        int rowRuleCnt = (int) Math.ceil((float) ruleCnt / 4.0f);

        float classHeight = rowClassCnt * getResources().getDimension(R.dimen.adapter_reciver_class_height);
        float studentHeight = rowStudentCnt * getResources().getDimension(R.dimen.adapter_reciver_class_height);
        float ruleHeight = rowRuleCnt * getResources().getDimension(R.dimen.list_item_height);

        rvClass.setMinimumHeight((int) classHeight);
        rvStudent.setMinimumHeight((int) studentHeight);
        rvRule.setMinimumHeight((int) ruleHeight);
    }

    /**
     * Applies picker results to the view model and redraws the matching list; each cast relies on
     * the picker posting a List of the matching model type.
     */
    @Override
    protected void onBusEvent(BusEvent busEvent) {
        if (busEvent.getEvent() == BusEvent.Event.EVENT_PICKER_CLASS_DONE) {
            List<SCClass> classes = (List<SCClass>) busEvent.getData();
            viewModel.addClasses(classes);
            reciverClassAdapter.notifyDataSetChanged();
            updateListHeights();
        } else if (busEvent.getEvent() == BusEvent.Event.EVENT_PICKER_STUDENT_DONE) {
            // The student picker posts List<SCStudent>.
            List<SCStudent> students = (List<SCStudent>) busEvent.getData();
            viewModel.addStudents(students);
            pickerStudentsAdapter.notifyDataSetChanged();
            updateListHeights();
        } else if (busEvent.getEvent() == BusEvent.Event.EVENT_PICKER_PROJECT_DONE
                && getChildFragmentManager().findFragmentByTag("df") instanceof EvaluatePickerRuleDialogFragment) {
            // Reached only while the fragment tagged "df" is the rule picker; a project-done event
            // while the class or student picker holds that tag is ignored.
            List<SCEvaluateEvent> events = (List<SCEvaluateEvent>) busEvent.getData();
            viewModel.addEvents(events);
            ruleAdapter.notifyDataSetChanged();
            updateListHeights();
        } else if (busEvent.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN){
            // Kept for the next REQUEST_CODE_TAKE_PHOTO result.
            Uri takePhotoUri = (Uri) busEvent.getData();
            if (takePhotoUri != null){
                cameraUri = takePhotoUri;
            }
        }
    }

    /**
     * Runs after onCreateView has bound the views and fetched the view model. initAdapters must
     * come before setupListeners and the bus subscription, since both use the adapters it makes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetEventMode();
        initAdapters();
        setupListeners();
        subscribeBusEvents();
    }

    /**
     * Adds returned photos to currentEvent's image list and redraws the rule list; a result that
     * arrives while currentEvent is null is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Which picker flow is used is decided by isHuawei and must match the choice
        // made in setupListeners; in Matisse mode every other request code is ignored.
        if (!OtherUtils.isHuawei()) {
            // 选择图片Matisse框架
            if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK){
                // Each selected path becomes one SCImage; an empty selection adds nothing.
                if(currentEvent != null) {
                    List<SCImage> photos = currentEvent.getImages();
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    for (String path : mSelected) {
                        SCImage scimg = new SCImage();
                        scimg.setUrl(path);
                        photos.add(scimg);
                    }
                    ruleAdapter.notifyDataSetChanged();
                }
            }
            return;
        }

        // Turns the returned content Uri into a file path through the MediaStore DATA column. A
        // null cursor, an empty result or a missing column ends here without adding an image, and
        // the cursor is closed on each path that opened one.
        if (requestCode == REQUEST_CODE_SELECL_DIALOG) {
            if (resultCode == Activity.RESULT_OK) {
                Uri mImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(mImageUri,
                        filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (!cursor.moveToFirst() || columnIndex < 0) {
                    cursor.close();
                    return;
                }
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                if(currentEvent != null){
                    List<SCImage> photos = currentEvent.getImages();
                    SCImage scimg = new SCImage();
                    scimg.setUrl(picturePath);
                    photos.add(scimg);
                    ruleAdapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode == REQUEST_CODE_TAKE_PHOTO){
                if (resultCode == Activity.RESULT_OK) {
                        try{
                                // If cameraUri is still null, getPath throws and the catch below
                                // swallows it, so no image is added.
                                photoPath = cameraUri.getPath();
                                if(currentEvent != null){
                                        List<SCImage> photos = currentEvent.getImages();
                                        SCImage scimg = new SCImage();
                                        // Paths that contain /images and are longer than 8
                                        // characters lose their first seven characters; other
                                        // paths are stored unchanged.
                                        if(!TextUtils.isEmpty(photoPath) && photoPath.contains("/images") && photoPath.length() > 8){
                                            photoPath = photoPath.substring(7, photoPath.length());
                                            }
                                        scimg.setUrl(photoPath);
                                        photos.add(scimg);
                                        ruleAdapter.notifyDataSetChanged();
                                    }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                    }
            }
    }

    /**
     * Switches to class mode. The button colours are swapped only when coming from student mode,
     * so repeated clicks leave them alone, while the visibility is set on every click.
     */
    public void onBtnClassEventClicked() {
        if (!isClassEventMode) {
            btnClassEvent.setBackgroundResource(R.drawable.custom_button_white);
            btnClassEvent.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

            btnStudentEvent.setBackgroundResource(R.drawable.custom_button_gray);
            btnStudentEvent.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray));
        }

        isClassEventMode = true;
        llClass.setVisibility(View.VISIBLE);
        llStudent.setVisibility(View.GONE);
    }

    /**
     * Opens a year, month, day, hour and minute picker limited to the range from 1 January of the
     * previous year up to now, starting at now; a pick writes the date to both the button and the
     * view model.
     */
    public void onBtnEventDateClicked() {
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day change, so startDate keeps the current time of day.
        startDate.set(startDate.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        BasePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
            String week = TimeUtils.getChineseWeek(date);
            btnEventDate.setText(s + "   " + week);
            // The view model keeps the date as a "yyyy-MM-dd HH:mm" string; the button shows it
            // followed by its Chinese weekday.
            viewModel.setEventDate(s);
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();
        // Resizes the dialog window to the splash-screen dialog dimensions before it is shown.
        pvTime.getDialog().getWindow().setLayout(
                (int) getResources().getDimension(R.dimen.dialog_width_splash_screen),
                (int) getResources().getDimension(R.dimen.dialog_height_splash_screen)
        );
        pvTime.show();
    }

    /**
     * Opens the rule picker for the classes the view model gathers in the current mode, passed as
     * a JSON string; with none gathered it only shows a toast.
     */
    public void onBtnPickerRuleClicked() {
        List<SCClass> selectedClass = viewModel.collectSelectedClasses(isClassEventMode);
        if (selectedClass.size() == 0) {
            showToast("请先选择班级或学生");
            return;
        }

        DialogFragment df = EvaluatePickerRuleDialogFragment.newInstance(FastJsonHelper.toJson(selectedClass), "");
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        df.show(ft, "df");
    }

    /**
     * Mirror of onBtnClassEventClicked for student mode: colours swap only when coming from class
     * mode.
     */
    public void onBtnStudentEventClicked() {
        if (isClassEventMode) {
            btnStudentEvent.setBackgroundResource(R.drawable.custom_button_white);
            btnStudentEvent.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

            btnClassEvent.setBackgroundResource(R.drawable.custom_button_gray);
            btnClassEvent.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray));
        }

        isClassEventMode = false;
        llClass.setVisibility(View.GONE);
        llStudent.setVisibility(View.VISIBLE);
    }

    /**
     * Submits only when the view model reports no error message; otherwise that message is
     * toasted. The request runs through the shared scheduler and progress transformers and is
     * disposed with the fragment's lifecycle. On success the date button is rewritten from the
     * view model's date, here parsed with yyyy-MM-dd, and all three lists are redrawn; on failure
     * the exception message is toasted.
     */
    public void onBtnSubmitClicked() {
        String msg = viewModel.getErrorMessage();
        if (!StringUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }
        viewModel.submitEvaluation(isClassEventMode)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bbs -> {
                    showToast("提交成功");
                    String s = TimeUtils.getChineseWeek(viewModel.getEventDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                    btnEventDate.setText(viewModel.getEventDate() + " " + s);
                    ruleAdapter.notifyDataSetChanged();
                    reciverClassAdapter.notifyDataSetChanged();
                    pickerStudentsAdapter.notifyDataSetChanged();
                    LoggerHelper.logMessage("提交成功-----------------------   " + bbs.toString());
                }, throwable -> {
                    showToast("提交失败，失败原因：" + throwable.getMessage());
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_evaluate_operate_edit, container, false);
        bindViews(view);
        // Fetched here, before onActivityCreated, because initAdapters reads the view model.
        viewModel = getViewModel(SchoolEvaluateOperateEditViewModel.class);
        return view;
    }
}
