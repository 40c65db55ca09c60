/*
 * Gathers a new class evaluation entry: a date (defaulting to now), students, evaluation events
 * with photos, and a checked class role. The student list is kept ending with a blank SCStudent
 * placeholder. addStudents swaps that placeholder out and back in, and submit skips it. submit
 * uploads every event photo in sequence and collects the results per event in uploadedImages. It
 * then publishes the students and events under the checked class and finally resets the form.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCStudent;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ClassEvaluateEntryViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCEvaluateEvent> evaluateEvents;
    private String date;
    private List<SCStudent> students;
    private List<SCClassRole> classRoles;
    /**
     * Keyed by identity, so two equal events still get separate lists of uploaded images; submit
     * reads it once the uploads have finished.
     */
    private final Map<SCEvaluateEvent, List<SCImage>> uploadedImages = new IdentityHashMap<>();

    public ClassEvaluateEntryViewModel(ApiManager apiManager) {

        this.apiManager = apiManager;
        date = TimeUtils.date2String(new java.util.Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        students = new ArrayList<>();
        // getValidationMessage treats a list size of 1, meaning only this placeholder, as no
        // students chosen.
        students.add(new SCStudent());
        evaluateEvents = new ArrayList<>();
        classRoles = new ArrayList<>();
        loadClassRoles();
    }

    private void loadClassRoles() {
        classRoles.addAll(apiManager.getClassRoles());

        // 只有一个班级时默认勾选该班级，否则勾选担任班主任的班级
        if (classRoles.size() > 0 && classRoles.size() == 1) {
            classRoles.get(0).setCheck(true);
        } else {
            // With no roles nothing is checked; if several roles are masters, all of them end up
            // checked, and getCheckedClassId then returns the first.
            for (SCClassRole classRole : classRoles) {
                if (classRole.isMaster()) {
                    classRole.setCheck(true);
                }
            }
        }
    }

    private Observable<SCImage> uploadImages() {
        // 创建一个朝事件里面塞空的SCImage的Observable
        Observable<SCImage> first = Observable.create(e -> {
            e.onNext(new SCImage());
            e.onComplete();
        });

        // 遍历全部事件，并把所有上传任务串起来
        for (SCEvaluateEvent evaluateEvent : evaluateEvents) {
            // concatWith runs the uploads of each event strictly after the previous event's, in
            // list order; the leading blank SCImage makes sure at least one item is emitted even
            // with no events.
            first = first.concatWith(uploadEventImages(evaluateEvent));
        }

        return first;
    }

    private Observable<SCImage> uploadEventImages(SCEvaluateEvent evaluateEvent) {

        // 创建一个朝事件里面塞空的SCImage的Observable
        Observable<SCImage> first = Observable.create(e -> {
            e.onNext(new SCImage());
            e.onComplete();
        });

        // 遍历上传的照片，并把所有上传任务串起来
        for (SCImage image : evaluateEvent.getImages()) {
            // Images with an empty url are skipped; the rest are uploaded one after another by
            // url.
            if (!StringUtils.isEmpty(image.getUrl())) {
                first = first.concatWith(apiManager.uploadImage(image.getUrl()));
            }
        }
        // 事件里的本地照片保持不变，上传后的图片在doOnNext中收集
        List<SCImage> uploaded = new ArrayList<>();
        // The list is registered while the stream is being built, so submit finds an entry for
        // every event, empty if it has no uploads.
        uploadedImages.put(evaluateEvent, uploaded);

        // Clearing on subscribe stops a resubscription from doubling the list; the blank seed and
        // any result with an empty url are not collected.
        return first.doOnSubscribe(d -> uploaded.clear()).doOnNext(scImage -> {
            if (!StringUtils.isEmpty(scImage.getUrl())) {
                uploaded.add(scImage);
            }
        });
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void addStudents(List<SCStudent> students) {
        // 删除最后一个空数据
        this.students.remove(this.students.size() - 1);
        for (SCStudent student : students) {
            if (!this.students.contains(student)) this.students.add(student);
        }

        this.students.add(new SCStudent());
    }

    public List<SCEvaluateEvent> getEvaluateEvents() {
        return evaluateEvents;
    }

    public String getDate() {
        return date;
    }

    public List<SCStudent> getStudents() {
        return students;
    }

    public String getValidationMessage() {
        // Reports the first missing input in the order date, students, events, or an empty string
        // when all three are present.
        if (StringUtils.isEmpty(date)) return "请先选择事件发生日期";

        if (students.size() <= 1) return "请先选择学生";

        return evaluateEvents.size() <= 0 ? "请选择表现项目" : "";
    }

    public Observable<String> submit() {
        // 上传全部需要上传的事件照片

        return uploadImages().takeLast(1)
                .flatMap(image -> {
                    List<Map<String, String>> studentMaps = new ArrayList<>();
                    List<Map<String, Object>> eventMaps = new ArrayList<>();
                    for (SCEvaluateEvent event : evaluateEvents) {
                        Map<String, Object> mapEvent = new HashMap<>();
                        mapEvent.put("projectid", event.getProjectid());
                        mapEvent.put("optionid", event.getOptionid());
                        mapEvent.put("score", event.getScore() + "");
                        mapEvent.put("remark", event.getRemark());
                        mapEvent.put("images", uploadedImages.get(event));
                        eventMaps.add(mapEvent);
                    }
                    
                    for (SCStudent student : getStudents()) {
                        // Skips the blank placeholder and any other student without an id.
                        if (StringUtils.isEmpty(student.getStudentid())) continue;
                        
                        Map<String, String> mapStudent = new HashMap<>(2);
                        mapStudent.put("classid", student.getClassid());
                        mapStudent.put("studentid", student.getStudentid());
                        studentMaps.add(mapStudent);
                    }
                    
                    // When no class role is checked, the class id sent is an empty string.
                    return apiManager.publishClassEvaluateEvent(getCheckedClassId(),
                            date,
                            studentMaps,
                            eventMaps);
                })
                .doOnNext(o -> {
                    // 清空数据
                    students.clear();
                    // Runs after each publish result and restores the initial state: no events, no
                    // uploads, a fresh current date and a single blank student.
                    evaluateEvents.clear();
                    uploadedImages.clear();
                    date = TimeUtils.date2String(new java.util.Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
                    students.add(new SCStudent());
                });
    }

    public void addEvaluateEvents(List<SCEvaluateEvent> evaluateEvents) {
        for (SCEvaluateEvent evaluateEvent : evaluateEvents) {
            // Events already present (by equals) are ignored, so choosing an event again does not
            // list it twice.
            if (!this.evaluateEvents.contains(evaluateEvent)) {
                this.evaluateEvents.add(evaluateEvent);
            }
        }
    }

    public void selectClassRole(int classRoleIndex) {
        // Unchecking every role first keeps the selection to the one index given.
        for (SCClassRole classRole : classRoles) {
            classRole.setCheck(false);
        }
        classRoles.get(classRoleIndex).setCheck(true);
    }


    
    public void removeEvaluateEvent(int position) {
        evaluateEvents.remove(position);
    }
    
    public String getCheckedClassId() {
        // Returns the class id of the first checked role.
        for (SCClassRole classRole : classRoles) {
            if (classRole.isCheck()) return classRole.getClassid();
        }
        
        return "";
    }

    public void removeStudent(int position) {
        students.remove(position);
    }

    public List<SCClassRole> getClassRoles() {
        return classRoles;
    }
}
