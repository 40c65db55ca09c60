/*
 * Lets the user choose receiving classes, a subject and images, and then submit them as excellent
 * homework. The view model owns the class, subject and image-path lists, and the three adapters
 * are built on those lists. Each handler changes the view model and then redraws its adapter.
 * onActivityCreated fixes the order of work: it gets the view model, builds adapters on its lists,
 * attaches listeners, loads subjects and subscribes to bus events. Images come back through
 * onActivityResult in one of two ways, chosen by OtherUtils.isHuawei. On most devices a Matisse
 * result arrives under request 1001. Otherwise a gallery result arrives under request 2, or a
 * camera result under request 200, whose Uri was stored earlier from a bus event.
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

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassSubjectQuickAdapter;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageDialog;
import com.syvitor.smartclass.viewmodel.HomeworkExcellentUploadViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeworkExcellentUploadFragment extends BaseFragment {

    /**
     * Set only by onBusEvent for EVENT_CAMERA_RETURN and read when a request-200 result arrives.
     * If no event has set it, that read throws, the catch block swallows the error, and no image
     * is added.
     */
    public Uri cameraUri;
    RecyclerView rvREciverClass;
    RecyclerView rvHomeworkImages;

    RecyclerView rvSubject;

    private ShowClassQuickAdapter showClassAdapter;
    private MiddleImageQuickAdapter middleImageAdapter;
    private ClassSubjectQuickAdapter classSubjectAdapter;

    private HomeworkExcellentUploadViewModel viewModel;

    /**
     * Reset from cameraUri on each camera result; its starting value is never used as an image
     * path.
     */
    private String imagePath = "";

    @SuppressLint("CheckResult")
    private void setListeners() {
        // Toggles the class at this position in the view model. The adapter was built from
        // viewModel.getClassRoles(), so a full redraw shows the change.
        showClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.toggleClassRole(position);
            adapter.notifyDataSetChanged();
        });

        classSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectSubject(position);
            adapter.notifyDataSetChanged();
        });

        // Only clicks on the delete icon inside an image cell remove that path; other child clicks
        // do nothing.
        middleImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeImagePath(position);
                adapter.notifyDataSetChanged();
            }
        });
        middleImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last image cell opens a picker; taps on the other cells do nothing.
            if (viewModel.isLastImagePosition(position)) {
                // both permission requests must be granted before picking images
                Observable.zip(requestCameraPermission(), requestStoragePermission(),
                        (b1, b2) -> b1 && b2)
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(checked -> {
                            // When either permission is refused, checked is false and no picker or
                            // dialog opens.
                            if (checked){
                                // The branch here must match the one in onActivityResult. There
                                // the non-Huawei path accepts only request code 1001, and the
                                // Huawei path accepts only 2 and 200.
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
     * The emitted subjects are not used directly. The adapter is redrawn from
     * viewModel.getSubjects(), the list it was built on. A failure shows the throwable's message
     * as a toast.
     */
    private void loadData() {
        viewModel.loadSubjects()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(subjects -> {
                    classSubjectAdapter.notifyDataSetChanged();
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * All three lists use a four-column grid with the same 8-unit right and bottom spacing. The
     * subject list reuses the class item layout.
     */
    private void setupAdapters() {
        showClassAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getClassRoles());

        middleImageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getImagePaths(), true);

        classSubjectAdapter = new ClassSubjectQuickAdapter(R.layout.item_show_class, viewModel.getSubjects());

        rvREciverClass.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvHomeworkImages.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvSubject.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        rvREciverClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvHomeworkImages.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSubject.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));

        rvREciverClass.setAdapter(showClassAdapter);
        rvHomeworkImages.setAdapter(middleImageAdapter);
        rvSubject.setAdapter(classSubjectAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before setupAdapters, which reads the view model's lists to build the
        // adapters.
        viewModel = getViewModel(HomeworkExcellentUploadViewModel.class);

        setupAdapters();
        setListeners();
        loadData();
        subscribeBusEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!OtherUtils.isHuawei()) {
            // Results that are cancelled or carry another request code are ignored and add no
            // image.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                List<String> paths = Matisse.obtainPathResult(data);
                viewModel.addImagePaths(paths);
                middleImageAdapter.notifyDataSetChanged();
            }
        } else {
            switch (requestCode) {
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        // The returned Uri is queried for its MediaStore DATA column, which gives
                        // a file path that is added as a single image.
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                        // If there is no cursor, the method returns without adding an image.
                        if (cursor == null) {
                            return;
                        }
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // If the cursor is empty or lacks the DATA column, it is closed and the
                        // method returns, so no image is added.
                        if (!cursor.moveToFirst() || columnIndex < 0) {
                            cursor.close();
                            return;
                        }
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        List<String> paths = new ArrayList<>();
                        paths.add(picturePath);
                        viewModel.addImagePaths(paths);
                        middleImageAdapter.notifyDataSetChanged();
                    }
                    break;
                case 200:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // A path that contains "/images" and is longer than 8 characters loses
                            // its first seven characters. For example, a 30-character path becomes
                            // a 23-character one starting at index 7. Other paths are added
                            // unchanged.
                            imagePath = cameraUri.getPath();
                            List<String> paths = new ArrayList<>();
                            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/images") && imagePath.length() > 8) {
                                imagePath = imagePath.substring(7, imagePath.length());
                            }
                            paths.add(imagePath);
                            viewModel.addImagePaths(paths);
                            middleImageAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs through the debounced click on btnSubmit. Checks go in order: class, then subject, then
     * images. The first one that fails shows its toast and stops, so no request is sent.
     */
    public void onBtnSubmitClicked() {
        if (!viewModel.hasCheckedClassRole()) {
            showToast("请选择作业接收班级");
            return;
        }
        if (!viewModel.hasCheckedSubject()) {
            showToast("请选择作业科目");
            return;
        }
        // An image list of size 0 or 1 is rejected, so at least two entries must exist before
        // submitting.
        if (viewModel.getImagePaths().size() <= 1) {
            showToast("请选择需要上传的优秀作业图片");
            return;
        }
        viewModel.submitHomework()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> {
                    showToast("发送成功");
                    // After success, only the class and image adapters are redrawn. The subject
                    // list is left as it was.
                    showClassAdapter.notifyDataSetChanged();
                    middleImageAdapter.notifyDataSetChanged();
                }, error -> {
                    showToast(error.getMessage());
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_homework_excellent_upload, container, false);
        // The recycler view fields must be filled here, because setupAdapters uses them in
        // onActivityCreated.
        bindViews(root);
        return root;
    }

    @Override
    protected void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);
        // Only camera-return events are handled. A null payload keeps the previously stored Uri.
        if (busEvent.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri uri = (Uri) busEvent.getData();
            if (uri != null) {
                this.cameraUri = uri;
            }
        }
    }
}
