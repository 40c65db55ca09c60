/*
 * Holds the state of a leave-request form: the picked image paths and the picked students, each
 * list ending with an empty placeholder that stands for the add button, plus the images already
 * uploaded. The add and remove methods change those lists in place for the screen to show.
 * submitLeave uploads each non-empty path in turn, collects the server images, and sends the
 * request with the real students' ids. On success it resets every list to the state of a newly
 * built view model.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCStudent;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassLeaveEditViewModel extends BaseViewModel {

    // 待上传的图片地址，末尾为添加按钮的空占位项
    private List<String> imageUrls;

    // 已上传至服务器的图片
    private List<SCImage> uploadedImages;

    // 已选学生，末尾为添加按钮的空占位项
    private List<SCStudent> students;

    private final ApiManager apiManager;

    public ClassLeaveEditViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        imageUrls = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        imageUrls.add("");

        students = new ArrayList<>();
        students.add(new SCStudent());
    }

    public void addImageUrls(List<String> fileNames) {
        // Drops the trailing placeholder first so that new paths land before it. The list must not
        // be empty here, or remove(-1) throws. Paths already present are skipped, and the
        // placeholder is put back at the end.
        imageUrls.remove(imageUrls.size() - 1);
        for (String fileName : fileNames) {
            if (!imageUrls.contains(fileName)) {
                imageUrls.add(fileName);
            }
        }
        imageUrls.add("");
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public boolean isAddPosition(int position) {
        // The last index is the add button: with two images plus the placeholder, size is 3, so
        // only position 2 gives true.
        return imageUrls.size() - 1 == position;
    }

    private Observable<SCImage> uploadImages() {
        // The seed clears uploadedImages when subscribed and emits one empty SCImage, so the
        // stream always has an item even with no paths. The empty url keeps that item out of
        // uploadedImages.
        Observable<SCImage> observable = Observable.create(emitter -> {
            uploadedImages.clear();
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });
        for (String imageUrl : imageUrls) {
            if (StringUtils.isEmpty(imageUrl)) {
                continue;
            }
            Observable<SCImage> image = apiManager.uploadImage(imageUrl);
            // concatWith runs the uploads in list order, one after another, and an upload error
            // ends the whole stream.
            observable = observable.concatWith(image);
        }
        return observable.doOnNext(i -> {
            if (!StringUtils.isEmpty(i.getUrl())) {
                uploadedImages.add(i);
            }
        });
    }

    public void addStudents(List<SCStudent> selStudents) {
        // Uses the same placeholder handling as addImageUrls; contains relies on SCStudent's
        // equals to skip students already picked.
        students.remove(students.size() - 1);
        for (SCStudent selStudent : selStudents) {
            if (!students.contains(selStudent)) {
                students.add(selStudent);
            }
        }
        students.add(new SCStudent());
    }

    public void removeImageUrl(int position) {
        imageUrls.remove(position);
    }

    public List<SCStudent> getStudents() {
        return students;
    }

    public void removeStudent(int position) {
        students.remove(position);
    }

    public Observable<String> submitLeave(String applyTime, String classId, String className, int type, String description) {
        // takeLast(1) waits until every upload has finished and passes on only the last item, so
        // the request is built once, with the full uploadedImages list.
        return uploadImages()
                .takeLast(1)
                .flatMap((Function<SCImage, ObservableSource<String>>) i -> {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (SCStudent student : students) {
                        // Skips the placeholder student, whose id is empty.
                        if (StringUtils.isEmpty(student.getStudentid())) {
                            continue;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("studentid", student.getStudentid());
                        list.add(map);
                    }
                    return apiManager.submitTeacherLeave(list, applyTime, classId, className, type, description, uploadedImages);
                }).doOnNext(n -> {
                    // Runs after each successful response and leaves the lists as they were right
                    // after construction.
                    students.clear();
                    students.add(new SCStudent());
                    uploadedImages.clear();
                    imageUrls.clear();
                    imageUrls.add("");
                });
    }

}
