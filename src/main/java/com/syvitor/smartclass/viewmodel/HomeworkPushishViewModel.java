/*
 * Holds the state of a homework-publishing form: checked class roles, a subject list with one
 * selected entry, a publish date and a list of file ids to upload. publishHomework drives the
 * flow: it uploads each non-empty file id one after another, records upload responses that carry a
 * url in uploadedFiles, and then sends one publish request with the checked classes, the checked
 * subject, the date, the content and the recorded files. When that request emits, the form is
 * reset so the same instance can publish again.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCResponseFile;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeworkPushishViewModel extends BaseViewModel{

    private final ApiManager apiManager;

    private List<SCClassRole> classRoles;

    private List<SCClassSubject> subjects;

    /**
     * Ids of files to upload, with an empty-string entry at the end as the add slot; fetchFiles
     * skips empty entries, and isLastFileItem lets callers recognise that slot.
     */
    private List<String> fileIds;

    /**
     * Date string in "yyyy-MM-dd" form, set to today at construction and after each publish.
     */
    private String publishDate;

    private String selectedSubjectId;

    /**
     * Filled only during fetchFiles and read by the publish step; it is cleared before each
     * publish and again after a successful one.
     */
    private List<SCResponseFile> uploadedFiles;

    public HomeworkPushishViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        publishDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        classRoles = new ArrayList<>();
        subjects = new ArrayList<>();
        fileIds = new ArrayList<>();
        uploadedFiles = new ArrayList<>();
        // addFileIds removes the last element unconditionally, so the list must not be empty when
        // it runs; this initial placeholder satisfies that.
        fileIds.add("");

        // Class roles come synchronously from ApiManager as a plain list, so they are ready as
        // soon as the constructor returns.
        loadClassRoles();
    }

    private void loadClassRoles() {
        classRoles.addAll(apiManager.getClassRoles());
    }

    private Observable<SCResponseFile> fetchFiles() {
        // A blank response is emitted first so the chain yields at least one item even with no
        // files; without it, takeLast(1) in publishHomework would emit nothing and the publish
        // call would never run.
        Observable<SCResponseFile> mixedObs = Observable.create(emitter -> {
            emitter.onNext(new SCResponseFile());
            emitter.onComplete();
        });

        for (String fileId : fileIds) {
            if(!StringUtils.isEmpty(fileId)){
                // concatWith subscribes to each upload only after the previous one completes, so
                // uploads run one at a time in list order.
                mixedObs = mixedObs.concatWith(apiManager.uploadFile(fileId));
            }
        }

        // Only responses with a non-empty url are recorded, so whether the seed item counts
        // depends on its fileurl.
        return mixedObs.doOnNext(scResponseFile -> {
            if(!StringUtils.isEmpty(scResponseFile.getFileurl())){
                uploadedFiles.add(scResponseFile);
            }
        });
    }

    public List<SCClassRole> getClassRoles() {
        return classRoles;
    }

    public void selectClassRole(String classId) {
        for (SCClassRole classRole : classRoles) {
            // Matching ignores case and stops at the first hit; other roles keep their current
            // checked state.
            if(classRole.getClassid().equalsIgnoreCase(classId)){
                classRole.setCheck(true);
                break;
            }
        }
    }

    public void setSelectedSubjectId(String selectedSubjectId) {
        this.selectedSubjectId = selectedSubjectId;
    }

    public List<SCClassSubject> getSubjects() {
        return subjects;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public boolean hasPublishDate(){
        return !StringUtils.isEmpty(publishDate);
    }

    public boolean hasCheckedClassRole(){
        for (SCClassRole role : classRoles) {
            if(role.isCheck()){
                return true;
            }
        }

        return false;
    }

    public boolean hasCheckedSubject(){
        for (SCClassSubject subject : subjects) {
            if(subject.isChecked()){
                return true;
            }
        }

        return false;
    }

    public List<String> getFileIds() {
        return fileIds;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void addFileIds(List<String> fileIds){
        // Drops the trailing placeholder, appends new ids not already present, then restores the
        // placeholder. Example: ["a", ""] plus ["a", "b"] gives ["a", "b", ""].
        this.fileIds.remove(this.fileIds.size() - 1);
        for (String fileId : fileIds) {
            if(!this.fileIds.contains(fileId)){
                this.fileIds.add(fileId);
            }
        }
        this.fileIds.add("");
    }

    public void toggleClassRole(int pos){
        SCClassRole classRole = classRoles.get(pos);
        classRole.setCheck(!classRole.isCheck());
    }

    public void selectSubject(int pos){
        // Clears every subject before checking the one at pos, so at most one subject is checked
        // after this call.
        for (SCClassSubject subject : subjects) {
            subject.setChecked(false);
        }

        subjects.get(pos).setChecked(true);
    }

    public Observable<List<SCClassSubject>> loadSubjects(){
        // On each emission the list is rebuilt: the incoming list is sorted in place by ascending
        // subjectno, the entry matching selectedSubjectId (ignoring case) is checked, and entries
        // already present by equals are skipped. selectedSubjectId must be set before the emission
        // to take effect.
        return apiManager.getClassSubjects().doOnNext(list -> {
            subjects.clear();
            Collections.sort(list, (subject1, subject2) -> subject1.getSubjectno() - subject2.getSubjectno());

            for (SCClassSubject scClassSubject : list) {
                if(!StringUtils.isEmpty(selectedSubjectId)
                        && scClassSubject.getSubjectid().equalsIgnoreCase(selectedSubjectId)){
                    scClassSubject.setChecked(true);
                }

                if(!subjects.contains(scClassSubject)){
                    subjects.add(scClassSubject);
                }
            }

            // 只有一个科目时默认选中
            if (subjects.size() > 0 && subjects.size() == 1) {
                subjects.get(0).setChecked(true);
            }
        });
    }

    public boolean isLastFileItem(int pos){
        // With fileIds ["a", "b", ""], size 3, only pos 2 is the last item.
        return fileIds.size() - 1 == pos;
    }

    public void removeFileId(int pos){
        fileIds.remove(pos);
    }

    public Observable<Object> publishHomework(String homeworkContent){
        // The checked class ids are captured when publishHomework is called, not when the returned
        // Observable is subscribed.
        List<Map<String, String>> classRoleMaps = new ArrayList<>();
        for (SCClassRole role : classRoles) {
            if(role.isCheck()){
                Map<String, String> classRoleMap = new HashMap<>();
                classRoleMap.put("classid", role.getClassid());
                classRoleMaps.add(classRoleMap);
            }
        }

        uploadedFiles.clear();

        // takeLast(1) waits for every upload to finish; the emitted item itself is ignored. The
        // subject is read at that point: the first checked one, or "" if none is checked.
        return fetchFiles().takeLast(1).<Object>flatMap(scResponseFile -> {
            String subjectId = "";
            for (SCClassSubject subject : subjects) {
                if(subject.isChecked()){
                    subjectId = subject.getSubjectid();
                    break;
                }
            }

            // file item map
            List<Map<String, String>> fileMaps = new ArrayList<>();
            for (SCResponseFile uploadedFile : uploadedFiles) {
                Map<String, String> file = new HashMap<>();
                file.put("filename", uploadedFile.getFilename());
                file.put("filetype", uploadedFile.getFilefix());
                file.put("fileurl", uploadedFile.getFileurl());
                fileMaps.add(file);
            }

            return apiManager.publishClassHomework(classRoleMaps, subjectId, publishDate, homeworkContent, fileMaps);
        }).doOnNext(o -> {
            // The reset runs only after the publish call emits: the file list goes back to a
            // single placeholder, roles are unchecked and the date returns to today. Subject
            // checks and selectedSubjectId are left unchanged.
            fileIds.clear();
            fileIds.add("");

            for (SCClassRole role : classRoles) {
                role.setCheck(false);
            }

            publishDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
            uploadedFiles.clear();
        });
    }

}
