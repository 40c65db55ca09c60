/*
 * Form for publishing an exercise: the user picks receiving classes and a subject, types question
 * and answer text, and attaches images to each. Selection and image lists live in
 * SubjectExercisePublishViewModel; each adapter is built from one of its lists, and every click
 * handler changes the view model first and then refreshes the adapter. Images come from the
 * Matisse picker, or, when OtherUtils.isHuawei() is true, from TopUpImageDialog, with uploadTarget
 * recording whether the question or answer list gets the result. Both paths end in
 * onActivityResult, and btnPublishClicked checks the form and sends it through the view model.
 */
package com.syvitor.smartclass.fragment;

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
import android.widget.Button;
import android.widget.EditText;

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
import com.syvitor.smartclass.viewmodel.SubjectExercisePublishViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SubjectExercisePublishFragment extends BaseFragment {

    RecyclerView rvClass;
    RecyclerView rvSubject;
    EditText edQuestion;
    RecyclerView rvQuestion;
    EditText edAnswer;
    RecyclerView rvAnswer;
    Button btnPublish;

    /**
     * Two instances of one adapter type, one for question images and one for answer images; each
     * is refreshed only after its own list changes.
     */
    private MiddleImageQuickAdapter questionAdapter;
    private MiddleImageQuickAdapter answerAdapter;
    private ShowClassQuickAdapter classAdapter;
    private ClassSubjectQuickAdapter subjectAdapter;

    private SubjectExercisePublishViewModel viewModel;

    /**
     * Must run after initRecyclerViews, because every listener is attached to an adapter created
     * there.
     */
    private void setItemListeners() {
        // Tapping a class toggles that role in the view model, so several classes can be checked;
        // the whole grid is redrawn to show the new state.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.toggleRole(position);
            adapter.notifyDataSetChanged();
        });

        // Subject clicks go through selectSubject rather than a toggle, and the full redraw lets
        // the view model's choice of selection appear across the grid.
        subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            viewModel.selectSubject(position);
            adapter.notifyDataSetChanged();
        });

        questionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete icon inside an image cell removes that image; a tap elsewhere in the
            // cell goes to the item listener below.
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeQuestionImagePath(position);
                adapter.notifyDataSetChanged();
            }
        });

        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the cell at the position isLastQuestionImage accepts asks for images. Camera
            // and storage permission requests are zipped, so the picker opens only when both
            // report true; AutoDispose ends the subscription with the fragment's lifecycle.
            if (viewModel.isLastQuestionImage(position)) {
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Otherwise Matisse opens with request code 1002, which
                                // onActivityResult routes to question images. In the isHuawei
                                // branch uploadTarget is set to 1000 first, so the later result
                                // also goes to the question list.
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(this, 6, 1002);
                                } else {
                                    uploadTarget = 1000;
                                    TopUpImageDialog.show(this);
                                }
                            }
                        });
            }
        });
        answerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_iv_delete) {
                viewModel.removeAnswerImagePath(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Mirrors the question image handling, but uses request code 1003 and uploadTarget 1001 so
        // that results land in the answer list.
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.isLastAnswerImage(position)) {
                Observable.zip(requestCameraPermission(), requestStoragePermission(), (aBoolean, aBoolean2) -> aBoolean && aBoolean2)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (!OtherUtils.isHuawei()) {
                                    MatisseHelper.openPickerFromFragment(this, 6, 1003);
                                } else {
                                    uploadTarget = 1001;
                                    TopUpImageDialog.show(this);
                                }
                            }
                        });
            }
        });
    }

    /**
     * The subject grid is refreshed once loading succeeds; a failure shows only the error message.
     * This needs subjectAdapter to exist, so it runs after initRecyclerViews.
     */
    private void loadSubjects() {
        viewModel.loadSubjects()
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> subjectAdapter.notifyDataSetChanged(),
                        throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Runs after viewModel is assigned, because each adapter takes its data list from the view
     * model.
     */
    private void initRecyclerViews() {
        // 选择作业接收班级
        GridLayoutManager glmClass = new GridLayoutManager(getActivity(), 4);
        classAdapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getRoles());
        rvClass.setLayoutManager(glmClass);
        rvClass.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvClass.setAdapter(classAdapter);

        // 科目
        subjectAdapter = new ClassSubjectQuickAdapter(R.layout.item_show_class, viewModel.getSubjects());
        GridLayoutManager glmSubject = new GridLayoutManager(getActivity(), 8);
        rvSubject.setLayoutManager(glmSubject);
        rvSubject.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvSubject.setAdapter(subjectAdapter);

        // 题目图片
        questionAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getQuestionImagePaths(), true);
        GridLayoutManager glmQuestion = new GridLayoutManager(getActivity(), 4);
        rvQuestion.setLayoutManager(glmQuestion);
        rvQuestion.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvQuestion.setAdapter(questionAdapter);

        answerAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getAnswerImagePaths(), true);
        GridLayoutManager glmAnswer = new GridLayoutManager(getActivity(), 4);
        rvAnswer.setLayoutManager(glmAnswer);
        rvAnswer.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvAnswer.setAdapter(answerAdapter);
    }

    /**
     * Checks run in a fixed order: class, subject, question text, answer text. The first check
     * that fails shows its message and stops, so publishing goes ahead only when all four pass.
     */
    public void btnPublishClicked() {
        if (!viewModel.hasCheckedRole()) {
            showToast("请选择作业接收班级");
            return;
        }
        if (!viewModel.hasCheckedSubject()) {
            showToast("请选择作业科目");
            return;
        }

        String question = edQuestion.getText().toString();
        String answer = edAnswer.getText().toString();
        if (StringUtils.isEmpty(question)) {
            showToast("请输入题目内容");
            return;
        }
        if (StringUtils.isEmpty(answer)) {
            showToast("请输入题目答案");
            return;
        }

        // Nothing is sent until the user confirms in the dialog. The progress transformer shows
        // progress while the request runs; on success both text fields are emptied and the class
        // and image grids are redrawn from the view model.
        showConfirmDialog("确认发布该题目？", "发布", "点错了",
                (dialog, which) -> viewModel.publishExercise(question, answer)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(result -> {
                    showToast("发送成功");
                    edQuestion.setText("");
                    edAnswer.setText("");
                    classAdapter.notifyDataSetChanged();
                    questionAdapter.notifyDataSetChanged();
                    answerAdapter.notifyDataSetChanged();
                }, throwable -> showToast(throwable.getMessage())));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is fetched before anything else, because initRecyclerViews,
        // setItemListeners and loadSubjects all read it.
        viewModel = getViewModel(SubjectExercisePublishViewModel.class);
        initRecyclerViews();
        setItemListeners();
        loadSubjects();
        subscribeBusEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_exercise_publish, container, false);
        bindViews(view);
        return view;
    }

    //    ============================华为图片选择================================================
    public Uri cameraUri;
    /**
     * Holds 1000 for a question image or 1001 for an answer image while the isHuawei flow is open;
     * it stays 0 until then, and with 0 a result adds no image.
     */
    public int uploadTarget = 0;
    private String imagePath = "";

    /**
     * A camera-return event carries the URI of the photo being taken; a null payload leaves the
     * previous cameraUri in place.
     */
    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri uri = (Uri) event.getData();
            if (uri != null) {
                cameraUri = uri;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The same isHuawei check used when the picker was opened picks the branch here, so
        // results are read the same way they were requested.
        if (!OtherUtils.isHuawei()) {
            // 题目图片
            if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
                // Matisse returns the chosen file paths, and all of them are appended to the list
                // that the request code names.
                List<String> list = Matisse.obtainPathResult(data);
                viewModel.addQuestionImagePaths(list);
                questionAdapter.notifyDataSetChanged();
            } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
                List<String> list = Matisse.obtainPathResult(data);
                viewModel.addAnswerImagePaths(list);
                answerAdapter.notifyDataSetChanged();
            }
        } else {
            //打开相册
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    String picturePath = null;
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) {
                                picturePath = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    if (picturePath == null) {
                        return;
                    }

                    // uploadTarget decides which list the single picked path joins; each is
                    // wrapped in a one-element list because the view model adds lists.
                    if (uploadTarget == 1000) {
                        List<String> list = new ArrayList<>();
                        list.add(picturePath);
                        viewModel.addQuestionImagePaths(list);
                        questionAdapter.notifyDataSetChanged();
                    } else if (uploadTarget == 1001) {
                        List<String> list = new ArrayList<>();
                        list.add(picturePath);
                        viewModel.addAnswerImagePaths(list);
                        answerAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 200) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        imagePath = cameraUri.getPath();
                        // A path that contains "/images" and is longer than 8 characters loses its
                        // first seven characters; for example, a 30-character path keeps its last
                        // 23.
                        if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/images") && imagePath.length() > 8) {
                            imagePath = imagePath.substring(7, imagePath.length());
                        }

                        if (uploadTarget == 1000) {
                            List<String> list = new ArrayList<>();
                            list.add(imagePath);
                            viewModel.addQuestionImagePaths(list);
                            questionAdapter.notifyDataSetChanged();
                        } else if (uploadTarget == 1001) {
                            List<String> list = new ArrayList<>();
                            list.add(imagePath);
                            viewModel.addAnswerImagePaths(list);
                            answerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
