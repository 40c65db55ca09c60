/*
 * Gathers what an excellent homework upload needs (picked image paths, class roles and subjects)
 * and submits it. Class roles are read synchronously at construction, and subjects load on demand.
 * submitHomework uploads every non-empty image path in order, then sends the checked classes, the
 * first checked subject and the uploaded images. Afterwards it resets the paths and the class role
 * checks. The image path list keeps an empty last entry that addImagePaths and isLastImagePosition
 * rely on.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCImage;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkExcellentUploadViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<String> imagePaths;
    private List<SCClassRole> classRoles;
    private List<SCClassSubject> subjects;
    /**
     * Filled during uploadImages with each returned image that has a url. It is cleared when an
     * upload subscription starts and again after a submit.
     */
    private List<SCImage> uploadedImages;

    public HomeworkExcellentUploadViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        classRoles = new ArrayList<>();
        subjects = new ArrayList<>();
        imagePaths = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        // the list always ends with an empty placeholder entry
        imagePaths.add("");
        // getClassRoles is added to the list directly rather than subscribed to, so the roles are
        // present as soon as the view model exists.
        loadClassRoles();
    }

    private void loadClassRoles() {
        classRoles.addAll(apiManager.getClassRoles());
    }


    private Observable<SCImage> uploadImages() {
        // starts with an empty image so the chain emits even when nothing is uploaded
        Observable<SCImage> observable = Observable.create(emitter -> {
            // The clear runs on subscription, not when uploadImages is called, so each
            // subscription starts from an empty uploadedImages.
            uploadedImages.clear();
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });
        // The paths are read when uploadImages is called, and concatWith runs the uploads one
        // after another. For example, [a.jpg, b.jpg, ""] gives the seed, then a.jpg's result, then
        // b.jpg's, and the empty placeholder is skipped.
        for (String imagepath : imagePaths) {
            if (!StringUtils.isEmpty(imagepath)) {
                observable = observable.concatWith(apiManager.uploadImage(imagepath));
            }
        }

        return observable.doOnNext(scImage -> {
            if (!StringUtils.isEmpty(scImage.getUrl())) {
                uploadedImages.add(scImage);
            }
        });
    }

    public List<SCClassRole> getClassRoles() {
        return classRoles;
    }

    public Observable<List<SCClassSubject>> loadSubjects() {
        return apiManager.getClassSubjects().doOnNext(scClassSubjects -> {
            subjects.clear();
            for (SCClassSubject subject : scClassSubjects) {
                if (!subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }
            // Only a lone subject is checked automatically; with several subjects, the flags are
            // left as returned.
            if (subjects.size() > 0) {
                if (subjects.size() == 1) {
                    subjects.get(0).setChecked(true);
                }
            }
        });
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public List<SCClassSubject> getSubjects() {
        return subjects;
    }

    public boolean hasCheckedClassRole() {
        boolean checked = false;
        for (SCClassRole classRole : classRoles) {
            if (classRole.isCheck()) {
                checked = true;
                break;
            }
        }
        return checked;
    }

    public boolean hasCheckedSubject() {
        boolean checked = false;
        for (SCClassSubject subject : subjects) {
            if (subject.isChecked()) {
                checked = true;
                break;
            }
        }
        return checked;
    }

    public Observable<Object> submitHomework() {

        // Classes are read when submitHomework is called, so check changes made before the
        // returned Observable is subscribed are not sent.
        List<Map<String, String>> classMaps = new ArrayList<>();
        for (SCClassRole classRole : classRoles) {
            if (classRole.isCheck()) {
                Map<String, String> classMap = new HashMap<>();
                classMap.put("classid", classRole.getClassid());
                classMaps.add(classMap);
            }
        }

        // Only the last emission, after every upload has finished, is passed on, so the homework is
        // submitted once.
        return uploadImages()
                .takeLast(1)
                .flatMap((Function) ((Function<SCImage, ObservableSource>) scImage -> {
                    // The first checked subject wins; with none checked, an empty subject id is
                    // sent.
                    String subjectId = "";
                    for (SCClassSubject subject : subjects) {
                        if (!subject.isChecked()) continue;
                        subjectId = subject.getSubjectid();
                        break;
                    }

                    return apiManager.submitHomeworkFiles(subjectId, classMaps, uploadedImages);
                }))
                .doOnNext(o -> {
                    // Resetting to a single empty entry restores the placeholder. Class roles are
                    // all unchecked, while subject checks stay as they were.
                    imagePaths.clear();
                    imagePaths.add("");

                    for (SCClassRole classRole : classRoles) {
                        classRole.setCheck(false);
                    }
                    uploadedImages.clear();
                });

    }

    public void addImagePaths(List<String> imagePaths) {

        // The placeholder is removed before appending and added back afterwards, so it stays last.
        // For example, [a, ""] plus [a, b] becomes [a, b, ""].
        this.imagePaths.remove(this.imagePaths.size() - 1);

        for (String imagePath : imagePaths) {
            if (!this.imagePaths.contains(imagePath)) {
                this.imagePaths.add(imagePath);
            }
        }
        this.imagePaths.add("");
    }

    public void toggleClassRole(int position) {
        SCClassRole classRole = classRoles.get(position);
        classRole.setCheck(!classRole.isCheck());
    }

    /**
     * Single choice: every subject is unchecked first, so an out-of-range position throws with
     * none left checked.
     */
    public void selectSubject(int position) {
        for (SCClassSubject subject : subjects) {
            subject.setChecked(false);
        }
        subjects.get(position).setChecked(true);
    }

    public boolean isLastImagePosition(int position) {
        // True only for the trailing placeholder; with three entries, that is position 2.
        return imagePaths.size() - 1 == position;
    }

    public void removeImagePath(int position) {
        imagePaths.remove(position);
    }
}
