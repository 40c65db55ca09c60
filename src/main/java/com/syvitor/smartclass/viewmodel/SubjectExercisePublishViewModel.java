package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCSubjectExerciseAnswer;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state for publishing a daily exercise: the receiving classes, one subject, and the image
 * paths of the question and of the answer. Each image list always ends with an empty "add" slot.
 */
public class SubjectExercisePublishViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<SCClassRole> roles;
    private List<SCClassSubject> subjects;
    /**
     * In each list the chosen paths come first and the last entry is the "" add slot, which the
     * isLast methods test for.
     */
    private List<String> questionImagePaths;
    private List<String> answerImagePaths;

    public SubjectExercisePublishViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        roles = new ArrayList<>();
        subjects = new ArrayList<>();
        questionImagePaths = new ArrayList<>();
        answerImagePaths = new ArrayList<>();
        questionImagePaths.add("");
        answerImagePaths.add("");

        // Roles are read synchronously from ApiManager during construction.
        loadRoles();
    }

    private void loadRoles() {
        roles.addAll(apiManager.getClassRoles());
    }

    public List<SCClassRole> getRoles() {
        return roles;
    }

    public List<SCClassSubject> getSubjects() {
        return subjects;
    }

    public List<String> getQuestionImagePaths() {
        return questionImagePaths;
    }

    public List<String> getAnswerImagePaths() {
        return answerImagePaths;
    }

    public void toggleRole(int position) {
        SCClassRole role = roles.get(position);
        role.setCheck(!role.isCheck());
    }

    /**
     * Only one subject can be checked at a time.
     */
    public void selectSubject(int position) {
        for (SCClassSubject subject : subjects) {
            subject.setChecked(false);
        }
        // All marks are cleared first so exactly one stays checked. The position must be in range.
        subjects.get(position).setChecked(true);
    }

    public boolean hasCheckedRole() {
        for (SCClassRole role : roles) {
            if (role.isCheck()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCheckedSubject() {
        for (SCClassSubject subject : subjects) {
            if (subject.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The subjects the teacher teaches, sorted by subject number and without duplicates (the list
     * comes per class); a single subject is checked at once.
     */
    public Observable<List<SCClassSubject>> loadSubjects() {
        return apiManager.getClassSubjects().doOnNext(list -> {
            // The new objects replace the old ones, so an earlier check mark does not carry over.
            subjects.clear();
            // The list is sorted in place, ascending by subject number (3 before 5). Downstream it
            // is emitted sorted but still with its duplicates; only subjects is de-duplicated.
            Collections.sort(list, (subject1, subject2) -> subject1.getSubjectno() - subject2.getSubjectno());
            for (SCClassSubject subject : list) {
                // contains uses equals, so SCClassSubject's equals decides what counts as a
                // duplicate.
                if (!subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }

            // Only a lone subject is checked automatically; with several, none is checked.
            if (subjects.size() == 1) {
                subjects.get(0).setChecked(true);
            }
        });
    }

    /**
     * The last position is the add slot, not an image.
     */
    public boolean isLastQuestionImage(int position) {
        return questionImagePaths.size() - 1 == position;
    }

    public boolean isLastAnswerImage(int position) {
        return answerImagePaths.size() - 1 == position;
    }

    public void removeQuestionImagePath(int position) {
        questionImagePaths.remove(position);
    }

    public void removeAnswerImagePath(int position) {
        answerImagePaths.remove(position);
    }

    public void addQuestionImagePaths(List<String> paths) {
        addPaths(questionImagePaths, paths);
    }

    public void addAnswerImagePaths(List<String> paths) {
        addPaths(answerImagePaths, paths);
    }

    /**
     * Drops the trailing "add" slot, appends the new paths that are not already present, then puts
     * the slot back at the end.
     */
    private void addPaths(List<String> target, List<String> paths) {
        // Expects the add slot to be the last entry. On an empty target the index is -1 and remove
        // throws.
        target.remove(target.size() - 1);
        for (String path : paths) {
            // Duplicates are skipped, within the batch too: adding [a, b, a] to [a, ""] gives [a,
            // b, ""].
            if (!target.contains(path)) {
                target.add(path);
            }
        }
        target.add("");
    }

    /**
     * Uploads the question images, then the answer images, one after another, and only when all of
     * them are uploaded publishes the exercise to every checked class. The answer goes as
     * {"content","images"}. On success the images and the class ticks are reset; the subject stays.
     */
    public Observable<String> publishExercise(String question, String answer) {
        // Built before the uploads start, so ticks changed while uploading do not change this
        // publish.
        List<Map<String, String>> classMaps = new ArrayList<>();
        for (SCClassRole role : roles) {
            if (role.isCheck()) {
                Map<String, String> classMap = new HashMap<>();
                classMap.put("classid", role.getClassid());
                classMaps.add(classMap);
            }
        }

        // Stays "" when no subject is checked; otherwise the first checked subject wins.
        String subjectId = "";
        for (SCClassSubject subject : subjects) {
            if (subject.isChecked()) {
                subjectId = subject.getSubjectid();
                break;
            }
        }
        final String checkedSubjectId = subjectId;

        // Answer uploads begin only after all question uploads finish. Any upload or submit error
        // ends the stream and nothing is reset.
        return uploadImages(questionImagePaths)
                .flatMap(questionImages -> uploadImages(answerImagePaths)
                        .flatMap(answerImages -> {
                            SCSubjectExerciseAnswer exerciseAnswer = new SCSubjectExerciseAnswer();
                            exerciseAnswer.setContent(answer);
                            exerciseAnswer.setImages(answerImages);
                            return apiManager.submitExerciseAnswer(classMaps, checkedSubjectId, question,
                                    questionImages, exerciseAnswer);
                        }))
                .doOnNext(result -> {
                    // The reset puts the add slot back in each list.
                    questionImagePaths.clear();
                    questionImagePaths.add("");
                    answerImagePaths.clear();
                    answerImagePaths.add("");
                    for (SCClassRole role : roles) {
                        role.setCheck(false);
                    }
                });
    }

    /**
     * Uploads each non-empty path in order and emits the uploaded images (those with a url) as one
     * list, an empty list when there is nothing to upload.
     */
    private Observable<List<SCImage>> uploadImages(List<String> paths) {
        // Iterates over a copy, so editing the paths while uploads run does not affect this
        // stream. Images that come back without a url are dropped without an error.
        return Observable.fromIterable(new ArrayList<>(paths))
                .filter(path -> !StringUtils.isEmpty(path))
                .concatMap(apiManager::uploadImage)
                .filter(image -> !StringUtils.isEmpty(image.getUrl()))
                .toList()
                .toObservable();
    }
}
