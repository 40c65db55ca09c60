/*
 * Holds the form state for recording evaluation events against either classes or students, then
 * submits it. The class and student lists each end with a blank placeholder entry that stands for
 * the add slot, so the add methods drop that tail, append unseen items and put a fresh placeholder
 * back. submitEvaluation chains the photo uploads of every chosen event, builds one publish
 * request from the lists, the events and each event's uploaded images, and on success resets the
 * form to its starting state. getErrorMessage returns an empty string only when date, targets and
 * events are all present.
 */
package com.syvitor.smartclass.viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.syvitor.smartclass.app.SCApplication;
import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.ToastyHelper;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCStudent;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SchoolEvaluateOperateEditViewModel extends BaseViewModel {
    private ApiManager apiManager;
    private String eventDate;
    private List<SCClass> classes;
    private List<SCStudent> students;

    private List<SCEvaluateEvent> events;
    /**
     * Keyed by object identity, so two events that are equal by equals still get separate upload
     * lists; filled by uploadEventImages when the submit chain is assembled and emptied after a
     * successful publish.
     */
    private final Map<SCEvaluateEvent, List<SCImage>> uploadedImages = new IdentityHashMap<>();

    public SchoolEvaluateOperateEditViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;

        // The default date is now, formatted as year-month-day hour:minute; submitEvaluation
        // resets it the same way.
        eventDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));

        classes = new ArrayList<>();
        // Seeds the trailing placeholder that the add, collect and submit logic expect at the end
        // of each list.
        classes.add(new SCClass());

        students = new ArrayList<>();
        students.add(new SCStudent());

        events = new ArrayList<>();
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventDate() {
        return eventDate;
    }

    public List<SCClass> getClasses() {
        return classes;
    }

    public List<SCStudent> getStudents() {
        return students;
    }


    public String getErrorMessage() {
        String str = "";
        // Checks run in order and the first failure wins; a size of 1 means only the placeholder
        // is present, so the target check fails only when both lists hold nothing but their
        // placeholder.
        if (StringUtils.isEmpty(eventDate)) {
            str = "请先选择事件发生日期";
        } else if (students.size() <= 1 && classes.size() <= 1) {
            str = "请先选择违纪班级或学生";
        } else if (events.size() <= 0) {
            str = "请选择违纪项目";
        }
        return str;
    }

    public List<SCClass> collectSelectedClasses(boolean isClass) {
        List<SCClass> list = new ArrayList<>();

        if (isClass) {
            // Drops the trailing placeholder: with [A, B, placeholder] this returns [A, B].
            list.addAll(classes.subList(0, classes.size() - 1));
        } else {
            // Builds one class entry per selected student, skipping placeholders by their empty
            // student id; two students from the same class give two entries.
            for (SCStudent student : students) {
                if (!StringUtils.isEmpty(student.getStudentid())) {
                    SCClass scClass = new SCClass();
                    scClass.setClassid(student.getClassid());
                    scClass.setClassname(student.getClassname());
                    list.add(scClass);
                }
            }
        }

        return list;
    }

    public void addClasses(List<SCClass> data) {
        // The placeholder is removed before merging so new items land in front of it; contains
        // relies on the model's equals to skip duplicates.
        classes.remove(classes.size() - 1);
        for (SCClass sc : data) {
            if (!classes.contains(sc)) {
                classes.add(sc);
            }
        }

        // Restores the placeholder as the last element.
        classes.add(new SCClass());
    }

    public void addStudents(List<SCStudent> data) {
        // 去除添加框
        students.remove(students.size() - 1);
        // 去重
        for (SCStudent student : data) {
            if (!students.contains(student)) {
                students.add(student);
            }
        }
        // 添加一个添加框
        students.add(new SCStudent());
    }

    public void removeClass(int pos) {
        classes.remove(pos);
    }

    public void removeStudent(int pos) {
        students.remove(pos);
    }

    /**
     * Image uploads run first, and only the last emitted item (all uploads done) triggers
     * publishing. Each event's uploaded images are kept apart from its local photos, which stay for a
     * retry.
     */
    public Observable<Object> submitEvaluation(boolean isClass) {
        // takeLast(1) holds back every upload result and passes on only the final item once the
        // whole concatenated upload stream completes; an upload error ends the chain before
        // anything is published.
        return uploadImages()
                .takeLast(1)
                .flatMap((Function<SCImage, ObservableSource<? extends Object>>) scImage -> {
                    String schemeid = "";
                    int imageCount = 0;

                    List<Map<String, String>> classes = new ArrayList<>();
                    List<Map<String, String>> student = new ArrayList<>();
                    List<Map<String, Object>> evaluation = new ArrayList<>();

                    for (SCEvaluateEvent event : events) {
                        // Each event overwrites schemeid, so the request carries the scheme of the
                        // last event in the list.
                        schemeid = event.getSchemeid();

                        Map<String, Object> item = new HashMap<>();

                        item.put("projectid", event.getProjectid());
                        item.put("optionid", event.getOptionid());
                        item.put("score", "" + event.getScore());
                        item.put("remark", event.getRemark());
                        // A list exists here for each event that was in the list when
                        // submitEvaluation was called, because uploadImages registered one per
                        // event while building the chain.
                        item.put("images", uploadedImages.get(event));

                        imageCount += uploadedImages.get(event).size();

                        evaluation.add(item);
                    }

                    // Only the list matching the mode is filled; the other goes into the request
                    // empty.
                    if (isClass) {
                        // 如果是按班级添加的
                        for (SCClass scClass : getClasses()) {
                            if (StringUtils.isEmpty(scClass.getClassid())) {
                                // 过滤添加按钮
                                continue;
                            }
                            Map<String, String> map = new HashMap<>(1);
                            map.put("classid", scClass.getClassid());
                            classes.add(map);
                        }
                    } else {
                        // 按学生添加
                        for (SCStudent scStudent : getStudents()) {
                            if (StringUtils.isEmpty(scStudent.getStudentid())) {
                                // 过滤添加按钮
                                continue;
                            }
                            Map<String, String> map = new HashMap<>(2);
                            map.put("classid", scStudent.getClassid());
                            map.put("studentid", scStudent.getStudentid());

                            student.add(map);
                        }
                    }

                    // Copied to a final local so the Runnable can capture it.
                    final int count = imageCount;

                    // The toast is posted to the main thread's Looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastyHelper.showToast(SCApplication.getAppContext(), count + " 张照片上传成功！");
                        }
                    });

                    // The publish response, not the upload results, becomes the chain's output.
                    return apiManager.publishHomework(schemeid, classes, student, evaluation, eventDate);
                })
                .doOnNext(o -> {
                    // 清空数据
                    eventDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
                    // Clearing happens only after publish emits, so a failed submit keeps the
                    // selections and local photos for another try.
                    students.clear();
                    classes.clear();
                    events.clear();
                    uploadedImages.clear();

                    // 补充 Add 缺省值
                    classes.add(new SCClass());
                    students.add(new SCStudent());
                });
    }

    public List<SCEvaluateEvent> getEvents() {
        return events;
    }

    public void addEvents(List<SCEvaluateEvent> scEvaluateEvents) {
        for (SCEvaluateEvent event : scEvaluateEvents) {
            // Skips events the list already contains by equals.
            if (!events.contains(event)) {
                events.add(event);
            }
        }
    }

    /**
     * 移除添加的事件
     *
     * @param pos 下标位置
     */
    public void removeEvent(int pos) {
        events.remove(pos);
    }

    private Observable<SCImage> uploadImages() {
        // A seed item guarantees at least one emission, so takeLast(1) has something to pass on
        // even when there are no events.
        Observable<SCImage> observable
                = Observable.create(emitter -> {
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });

        // concatWith runs each event's uploads one after another, in list order.
        for (SCEvaluateEvent event : events) {
            observable = observable.concatWith(uploadEventImages(event));
        }

        return observable;
    }

    /**
     * The event's local photos stay as they are; the uploaded images are collected for it. Only
     * emitted images with a non-empty url are collected, so the dummy seed is filtered out.
     */
    private Observable<SCImage> uploadEventImages(SCEvaluateEvent scEvaluateEvent) {
        Observable<SCImage> observable
                = Observable.create(emitter -> {
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });
        // Photos with an empty url are skipped; the rest upload one at a time, in order.
        for (SCImage scImage : scEvaluateEvent.getImages()) {
            if (StringUtils.isEmpty(scImage.getUrl())) {
                continue;
            }
            Observable<SCImage> o = apiManager.uploadImage(scImage.getUrl());
            observable = observable.concatWith(o);
        }

        List<SCImage> uploaded = new ArrayList<>();
        // Registered at assembly time, before any upload runs, so the submit step can look this
        // event up.
        uploadedImages.put(scEvaluateEvent, uploaded);

        // Clearing on subscribe keeps a resubscribed chain from adding the same images twice.
        return observable.doOnSubscribe(d -> uploaded.clear()).doOnNext(scImage -> {
            if (!StringUtils.isEmpty(scImage.getUrl())) {
                uploaded.add(scImage);
            }
        });
    }
}
