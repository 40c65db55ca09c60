/*
 * Forwards class-management requests for students, teachers, notices, leaves, summons, honors and
 * subject exercises to the Api and converts each reply with ApiResponseMapper. Loads map replies
 * to typed lists through create(). The two publish methods reduce replies to a String through
 * createEmpty(). Approvals, the password reset, role changes, summons actions and deletion use
 * createCompletable(), so callers get only success or failure. The class holds only the injected
 * Api, so methods can be called independently. loadClassHonors and loadClassSubjectExercises each
 * add a fixed value of 15 to their Api call.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCHonor;
import com.syvitor.smartclass.model.SCLeave;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.model.SCSubjectExercise;
import com.syvitor.smartclass.model.SCSummons;
import com.syvitor.smartclass.model.SCTeacher;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class ClassManageRepository extends BaseRepository {

    private final Api api;

    public ClassManageRepository(Api api) {
        this.api = api;
    }


    /**
     * The reply is mapped to a list of SCClass, not SCStudent as in loadClassStudentsForMaster, so
     * the two results are not interchangeable for callers.
     */
    public Observable<List<SCClass>> loadClassStudents(@NonNull String schoolid, @NonNull String classid) {
        return api.getClassStudent(schoolid, classid).map(ApiResponseMapper.create());
    }


    public Observable<List<SCStudent>> loadClassStudentsForMaster(@NonNull String schoolid, @NonNull String classid) {
        return api.getClassStudentForMaster(schoolid, classid).map(ApiResponseMapper.create());
    }

    /**
     * status and page pass straight through; unlike the other paged loads here, no page size is
     * sent.
     */
    public Observable<List<SCNotice>> loadPublishedNotices(@NonNull String schoolid, @NonNull String classid,
                                                           @NonNull String userid, int status, int page) {
        return api.getPublishedNotices(schoolid,
                classid, userid, status, page).map(ApiResponseMapper.create());

    }

    public Observable<List<SCTeacher>> loadClassTeachers(@NonNull String schoolId,
                                                         @NonNull String classId) {
        return api.getClassTeacher(schoolId,
                classId).map(ApiResponseMapper.create());

    }

    public Observable<List<SCStudent>> searchStudents(@NonNull String schoolId,
                                                      @NonNull String name) {
        return api.searchStudent(schoolId,
                name).map(ApiResponseMapper.create());
    }

    public Observable<List<SCLeave>> loadClassLeaves(@NonNull String schoolId,
                                                     @NonNull String cid, @NonNull String year, int status, int page, int pageSize) {
        return api.getClassLeaves(schoolId, cid, year, status, page, pageSize).map(ApiResponseMapper.create());
    }

    /**
     * No class id is involved: the student is identified by school, year and sid, and only
     * completion or an error is reported.
     */
    public Completable resetStudentPassword(@NonNull String schoolId, @NonNull String year, @NonNull String sid) {
        return api.resetStudentPassword(schoolId, year, sid).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    public Observable<List<SCClassSubject>> loadClassSubjects(@NonNull String schoolId, @NonNull String classId) {
        return api.getClassSubject(schoolId, classId).map(ApiResponseMapper.create());
    }

    /**
     * result and reason are sent together; the annotation asks for a non-null reason even when
     * approving.
     */
    public Completable approveStudentLeave(@NonNull String schoolId, @NonNull String cid, @NonNull String leaveId, int result, @NonNull String reason) {
        return api.approvalStudentLeave(schoolId, cid, leaveId, result, reason).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    /**
     * role is an int code passed on unchanged; no range check happens here.
     */
    public Completable assignStudentAuthRole(@NonNull String schoolId, @NonNull String year, @NonNull String sid, @NonNull int role) {
        return api.setStudentAuthRole(schoolId, year, sid, role).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    /**
     * Arguments reach the Api in their declared order; because all seven are Strings, swapping
     * isread, title, flag or extra would compile and silently send the wrong fields.
     */
    public Observable<String> publishClassNotice(
            @NonNull String schoolid,
            @NonNull String userid,
            @NonNull String classid,
            @NonNull String isread,
            @NonNull String title,
            @NonNull String flag,
            @NonNull String extra) {
        return api.publishClassNotice(
                schoolid,
                userid,
                classid,
                isread,
                title,
                flag,
                extra).map(ApiResponseMapper.createEmpty());
    }

    public Observable<List<SCSummons>> loadClassStudentSummons(@NonNull String schoolId,
                                                               @NonNull String classId, @NonNull String year, int page, int pageSize) {
        return api.getClassStudentSummonsList(schoolId, classId, year, page, pageSize).map(ApiResponseMapper.create());
    }

    /**
     * Acts on one summons record by id within class cid; the reply carries no data, only
     * completion or failure.
     */
    public Completable confirmSummons(@NonNull String school, @NonNull String cid, @NonNull String id) {
        return api.confirmSummon(school, cid, id).flatMapCompletable(ApiResponseMapper.createCompletable());
    }


    public Completable sendSummons(@NonNull String schoolId, @NonNull String cid, @NonNull String sid, @NonNull String content) {
        return api.sendSummons(schoolId, cid, sid, content).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    public Observable<List<SCNotice>> loadClassNotices(@NonNull String schoolId, @NonNull String cid,
                                                       @NonNull String year, int page, int pageSize) {
        return api.getClassNoticeList(schoolId, cid, year, page, pageSize).map(ApiResponseMapper.create());
    }

    /**
     * teacherId and cmId sit between classid and title; as all seven are Strings, the compiler
     * cannot catch an argument passed in the wrong slot.
     */
    public Observable<String> publishSubjectExercise(
            @NonNull String schoolid,
            @NonNull String classid,
            @NonNull String teacherId,
            @NonNull String cmId,
            @NonNull String title,
            @NonNull String flag,
            @NonNull String extra) {
        return api.publishSubjectExercise(
                schoolid,
                classid,
                teacherId,
                cmId,
                title,
                flag,
                extra).map(ApiResponseMapper.createEmpty());
    }

    /**
     * approveTime is a String chosen by the caller, not generated here, and status is the int
     * outcome code.
     */
    public Completable approveHonor(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String honorId, @NonNull String sid, @NonNull String approveTime, int status) {
        return api.approvalHonor(schoolId, cid, year, honorId, sid, approveTime, status).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    public Observable<List<SCHonor>> loadClassHonors(@NonNull String schoolId, @NonNull String cid, int page, int pageSize) {
        // The caller sets page and pageSize, and this fixed 15 is sent as an extra fifth argument
        // after them.
        int x = 15;
        return api.getClassHonor(schoolId, cid, page, pageSize, x).map(ApiResponseMapper.create());

    }

    public Observable<List<SCSubjectExercise>> loadClassSubjectExercises(@NonNull String schoolId, @NonNull String cid, String sjid, int page) {
        // The size is fixed at 15 for every call, so callers choose only the page; sjid carries no
        // @NonNull mark, unlike the ids before it.
        int pagesize = 15;
        return api.getClassSubjectExercise(schoolId, cid, sjid, page, pagesize).map(ApiResponseMapper.create());
    }

    public Completable deleteSubjectExercise(@NonNull String schoolId, @NonNull String cid, @NonNull String sid, @NonNull String exerid) {
        return api.deleteSubjectExercise(schoolId, sid, cid, exerid).flatMapCompletable(ApiResponseMapper.createCompletable());
    }
}
