/*
 * Collects one evaluation entry: the user picks a class role from a grid, adds students and
 * evaluation events through child dialogs, attaches images to an event, chooses a date and
 * submits. The lists and the date live in ClassEvaluateEntryViewModel, and the three adapters are
 * built over its lists. After each change made through the view model, the adapter is redrawn with
 * notifyDataSetChanged, and adjustListHeights runs where the row count may change. Dialog results
 * come back as bus events into onBusEvent, and image picks come back through onActivityResult,
 * which appends to the event saved in pendingEvent. onActivityCreated must run setupViews before
 * bindListeners, because the listeners are set on the adapters that setupViews creates.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.EvaluateEditQuickAdapter;
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
import com.syvitor.smartclass.viewmodel.ClassEvaluateEntryViewModel;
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

public class ClassEvaluateEntryFragment extends BaseFragment {
    /**
     * Fields without private are filled in by the view binding from the inflated layout.
     */
    RecyclerView rvStudent;
    RecyclerView rvRule;
    RecyclerView rvClass;
    Button btnEventDate;
    /**
     * Holds the camera result path between the steps of the 200 branch in onActivityResult and
     * starts empty.
     */
    private String imagePath = "";

    private PickerStudentsQuickAdapter studentAdapter;
    private ShowClassQuickAdapter classAdapter;
    private EvaluateEditQuickAdapter ruleAdapter;
    private ClassEvaluateEntryViewModel viewModel;
    private SCEvaluateEvent pendingEvent; // 选取图片时暂存的事件，图片会加入该事件
    /**
     * Set from EVENT_CAMERA_RETURN in onBusEvent and read by the 200 branch of onActivityResult.
     */
    public Uri cameraUri;


    /**
     * Wires adapter clicks to view model changes; the adapters must already exist, or each setter
     * call fails on null.
     */
    private void bindListeners() {
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole grid is redrawn because selectClassRole works by position and the adapter
            // is not told which items changed.
            viewModel.selectClassRole(position);
            adapter.notifyDataSetChanged();
        });
        studentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_add) {
                // This picker and the rule picker are both shown under the tag "df"; onBusEvent
                // checks the type of the "df" fragment to tell their results apart.
                DialogFragment dialogFragment = ClassEvaluatePickerStudentDialogFragment.newInstance(
                        viewModel.getCheckedClassId());
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                dialogFragment.show(transaction, "df");
            } else if (view.getId() == R.id.item_iv_delete) {
                // Removing a student may drop the last row of the grid, so the minimum height is
                // recomputed after the adapter refresh.
                viewModel.removeStudent(position);
                adapter.notifyDataSetChanged();
                adjustListHeights();
            }
        });
        ruleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.image_delete) {
                viewModel.removeEvaluateEvent(position);
                ruleAdapter.notifyDataSetChanged();
                adjustListHeights();
            }
        });
        // The listener hands over the event whose image slot was tapped. It is kept in
        // pendingEvent only after both permissions are granted, so a denied request leaves the
        // earlier pending event in place.
        ruleAdapter.setPickerListener((pendingEvent, images, onlyVideo) -> {
            if (onlyVideo) {
                // zip waits for one result from each permission request and combines them with &&,
                // so the picker opens only when camera and storage are both granted.
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (data, data2) -> data && data2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(b -> {
                            if (b) {
                                this.pendingEvent = pendingEvent;
                                // onActivityResult branches on the same OtherUtils.isHuawei()
                                // check, so the path taken here decides which request codes are
                                // handled there.
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(this);
                                } else {
                                    TopUpImageDialog.show(this);
                                }
                            }
                        });
            }
        });
    }

    /**
     * The date button shows the view model's date ("yyyy-MM-dd HH:mm") followed by its Chinese
     * weekday.
     */
    private void setupViews() {
        // The stored date string is parsed with "yyyy-MM-dd HH:mm", the pattern
        // onBtnEventDateClicked writes it in.
        String time = TimeUtils.getChineseWeek(
                viewModel.getDate(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        btnEventDate.setText(viewModel.getDate() + " " + time);

        // Class roles show four per row, matching the divisor of four in adjustListHeights.
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getClassRoles());
        rvClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvClass.setAdapter(classAdapter);

        studentAdapter = new PickerStudentsQuickAdapter(R.layout.item_reciver_class, viewModel.getStudents());
        rvStudent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvStudent.addItemDecoration(new GridLayoutRightBottomItemDecoration(10));
        rvStudent.setAdapter(studentAdapter);

        ruleAdapter = new EvaluateEditQuickAdapter(R.layout.item_evaluate_edit, viewModel.getEvaluateEvents());
        rvRule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRule.setAdapter(ruleAdapter);

        adjustListHeights();
    }

    // 按每行4项计算各列表的最小高度
    private void adjustListHeights() {
        // Rows are the item count divided by four, rounded up: 6 roles give ceil(1.5) = 2 rows, so
        // the minimum height is 2 item heights; an empty list gives 0.
        int classRecRow = (int) Math.ceil(viewModel.getClassRoles().size() / 4f);
        final int classHeight = (int) (classRecRow * getResources().getDimension(R.dimen.item_rv_class_height));

        int studentRecRow = (int) Math.ceil(viewModel.getStudents().size() / 4f);
        final int studentHeight = (int) (studentRecRow * getResources().getDimension(R.dimen.item_rv_class_height));

        // The rule list uses the same four-per-row count with its own item height, so 5 events
        // give 2 rows of item_rv_rule_height.
        int ruleRecRow = (int) Math.ceil(viewModel.getEvaluateEvents().size() / 4f);
        final int ruleHeight = (int) (ruleRecRow * getResources().getDimension(R.dimen.item_rv_rule_height));

        // Only minimum heights are set, so a list can still grow past them.
        rvClass.setMinimumHeight(classHeight);
        rvStudent.setMinimumHeight(studentHeight);
        rvRule.setMinimumHeight(ruleHeight);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before setupViews, which reads its date and lists.
        viewModel = getViewModel(ClassEvaluateEntryViewModel.class);
        setupViews();
        bindListeners();
        // Bus events are subscribed last, after the adapters that onBusEvent refreshes exist.
        subscribeBusEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!OtherUtils.isHuawei()) {
            // Every path selected by Matisse is added to the pending event as a new SCImage.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                // Without a pending event the selection is dropped, since there is no event to
                // attach it to.
                if (pendingEvent != null) {
                    List<SCImage> imageList = pendingEvent.getImages();
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    for (String photo : mSelected) {
                        SCImage image = new SCImage();
                        image.setUrl(photo);
                        imageList.add(image);
                    }
                    // Only the rule list is redrawn; list heights depend on item counts, and
                    // adding images to an existing event does not change them.
                    ruleAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if(requestCode == 2){
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result is turned into a file path by querying the MediaStore
                    // DATA column of the returned uri.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    //获取图片路径
                    if (cursor == null) {
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // An empty cursor or a missing DATA column ends here, and the cursor is closed
                    // first so it is not leaked.
                    if (!cursor.moveToFirst() || columnIndex < 0) {
                        cursor.close();
                        return;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    if (pendingEvent != null) {
                        List<SCImage> imageList = pendingEvent.getImages();
                        SCImage image = new SCImage();
                        image.setUrl(picturePath);
                        imageList.add(image);
                        ruleAdapter.notifyDataSetChanged();
                    }
                }
            } else if(requestCode == 200){
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // cameraUri comes from the last EVENT_CAMERA_RETURN; an exception thrown
                        // in this block, including one from a null uri, is printed and the method
                        // returns normally.
                        imagePath = cameraUri.getPath();
                        if (pendingEvent != null) {
                            List<SCImage> imageList = pendingEvent.getImages();
                            SCImage image = new SCImage();
                            // A path that contains "/images" and is longer than 8 characters loses
                            // its first 7: a 20-character path keeps the 13 characters from index
                            // 7 on. A path of 8 or fewer characters is kept whole.
                            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/images")) {
                                if (imagePath.length() > 8) {
                                    imagePath = imagePath.substring(7, imagePath.length());
                                }
                            }
                            image.setUrl(imagePath);
                            imageList.add(image);
                            ruleAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void onBtnEventDateClicked() {
        // 开始年月日：去年1月1日
        Calendar startDate = Calendar.getInstance();
        // The range starts on January 1 of the previous year: in year Y the earliest pick is
        // January 1 of Y-1, and the end is the current moment.
        startDate.set(startDate.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        // 截止年月日
        Calendar endDate = Calendar.getInstance();
        // 当前默认时间
        Calendar selectedDate = Calendar.getInstance();

        // The picked date is stored in the view model as "yyyy-MM-dd HH:mm" and shown with its
        // weekday, the same form setupViews uses.
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
            String dateWeek = TimeUtils.getChineseWeek(date);
            btnEventDate.setText(time + " " + dateWeek);
            viewModel.setDate(time);
        });
        //时间选择器
        pvTimeBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate) //设置日期区间
                .setDate(selectedDate)//设置默认日期
                .isDialog(true);
        // The builder shows year, month, day, hour and minute, hides seconds and runs as a dialog,
        // so getDialog() below has a window to size.
        BasePickerView pvTime = pvTimeBuilder.build();
        //设置对话框的大小
        pvTime.getDialog().getWindow().setLayout(
                (int) getResources().getDimension(R.dimen.item_datetime_width),
                (int) getResources().getDimension(R.dimen.item_datetime_height));
        pvTime.show();
    }

    /**
     * Validation comes first; a non-empty message from the view model is shown as a toast and
     * nothing is submitted.
     */
    public void onBtnSubmitClicked() {
        String validationMsg = viewModel.getValidationMessage();
        if (!StringUtils.isEmpty(validationMsg)) {
            showToast(validationMsg);
            return;
        }
        // Submission runs only after the user confirms, and AutoDispose disposes the request with
        // this fragment's lifecycle.
        showConfirmDialog("确认提交？", "确认", "点错了", (dialog, action) -> {
            viewModel.submit()
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(v -> {
                        showToast("提交成功");
                        // After success the date is shown again with its weekday, this time parsed
                        // with "yyyy-MM-dd", and both lists are redrawn from the view model.
                        String day = TimeUtils.getChineseWeek(viewModel.getDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                        btnEventDate.setText(viewModel.getDate() + " " + day);
                        ruleAdapter.notifyDataSetChanged();
                        studentAdapter.notifyDataSetChanged();
                    }, e -> showToast("提交失败，失败原因：" + e.getMessage()));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_entry, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Opens the rule picker for the checked class under the tag "df"; its result arrives in
     * onBusEvent as EVENT_PICKER_PROJECT_DONE.
     */
    void pickerRule() {
        DialogFragment dialogFragment =
                EvaluatePickerRuleDialogFragment.newInstance("", viewModel.getCheckedClassId());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialogFragment.show(transaction, "df");
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Student picks arrive as a raw list and are added through the view model, then the grid
        // and its height are refreshed.
        if (event.getEvent() == BusEvent.Event.EVENT_PICKER_CLASSSTUDENT_DONE) {
            List model = (List) event.getData();
            viewModel.addStudents(model);
            studentAdapter.notifyDataSetChanged();
            adjustListHeights();
        } else if (event.getEvent() == BusEvent.Event.EVENT_PICKER_PROJECT_DONE
                && getChildFragmentManager().findFragmentByTag("df") instanceof EvaluatePickerRuleDialogFragment) {
            // The project-done event is taken only while the "df" fragment is the rule picker,
            // because the student picker shares that tag.
            List events = (List) event.getData();
            viewModel.addEvaluateEvents(events);
            ruleAdapter.notifyDataSetChanged();
            adjustListHeights();
        } else if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            // A camera uri is kept only when it is non-null, so a null payload leaves the last uri
            // for onActivityResult.
            Uri uri = (Uri) event.getData();
            if (uri != null) {
                cameraUri = uri;
            }
        }
    }
}
