/*
 * Relays homework actions to the Api: publishing assignments, loading today's, past and per-class
 * homework, tracking work not handed in, and loading statistics. Each method passes its arguments
 * straight through and converts the reply with ApiResponseMapper. Typed lists come from create().
 * The two publish calls return a String through createEmpty(). Revoke and submit calls use
 * createCompletable(), since their callers need only success or failure. The only state is the
 * injected Api, so calls do not depend on one another's order.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.model.SCHomeworkHandIn;
import com.syvitor.smartclass.model.SCHomeworkStatistics;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class HomeworkRepository extends BaseRepository {
    private final Api api;

    public HomeworkRepository(Api api) {
        this.api = api;
    }
    /**
     * @param school this school's id
     * @param cid    this class's id
     * @param tid    teacher's id
     * @param sjid   subject's id
     * @param title  the homework title
     * @param home   home work content
     * @param fj     file attachment id
     */
    public Observable<String> publishHomework(
            @NonNull String school,
            @NonNull String cid,
            @NonNull String tid,
            @NonNull String sjid,
            @NonNull String title,
            @NonNull String home,
            @NonNull String fj) {
        // All seven arguments are Strings passed in declared order, so a misplaced value is not
        // caught at compile time.
        return api.publishHomework(
                school,
                cid,
                tid,
                sjid,
                title,
                home,
                fj).map(ApiResponseMapper.createEmpty());
    }

    public Observable<List<SCHomework>> loadTodayHomework(@NonNull String schoolId, @NonNull String classId,
                                                          @NonNull String teacherId) {
        // No paging values are sent, unlike the history and per-class loads below.
        return api.getTodayHomework(schoolId, classId, teacherId).map(ApiResponseMapper.create());
    }

    /**
     * Filtered by teacher, not by class; loadClassPublishHomework takes the same paging but
     * filters by class instead.
     */
    public Observable<List<SCHomework>> loadPublishHomeworkHistory(@NonNull String schoolId,
                                                                   @NonNull String teacherId, @NonNull int page, @NonNull int pageSize) {
        return api.getPublishHomeworkHistory(schoolId, teacherId, page, pageSize).map(ApiResponseMapper.create());

    }

    public Observable<List<SCHomework>> loadClassPublishHomework(@NonNull String schoolId,
                                                                 @NonNull String classId, @NonNull int page, @NonNull int pageSize) {
        return api.getClassPublishHomework(schoolId, classId, page, pageSize).map(ApiResponseMapper.create());

    }

    /**
     * page and pageSize are passed without checks, so a zero or negative value reaches the Api as
     * is.
     */
    public Observable<List<SCHomeworkHandIn>> loadNotHandInRecords(@NonNull String schoolId, @NonNull String classId,
                                                                   int page, int pageSize) {
        return api.getNotHandInRecord(schoolId, classId,
                page, pageSize).map(ApiResponseMapper.create());

    }

    /**
     * Only school, class and the year argument are sent; no record id identifies what is revoked.
     */
    public Completable revokeNotHandInRecord(@NonNull String schoolId, @NonNull String cid, @NonNull String year) {
        return api.revokeNotHandInRecored(schoolId, cid, year).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    /**
     * The reply is reduced to a String, whereas submitWorkQuality takes the same five arguments
     * but reports only completion.
     */
    public Observable<String> publishExcellentHomework(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String remark, @NonNull String work) {
        return api.publishExcellentHomeworkd(schoolId, cid, year, remark, work).map(ApiResponseMapper.createEmpty());
    }

    public Completable submitWorkQuality(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String remark, @NonNull String work) {
        return api.submitWorkQuality(schoolId, cid, year, remark, work).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    /**
     * work selects a single homework, and results come back one page at a time.
     */
    public Observable<List<SCSingleHomeworkStatistics>> loadSingleHomeworkStatistics(@NonNull String schoolId, @NonNull String cid, @NonNull String work, @NonNull int page, @NonNull int pageSize) {
        return api.getSingleHomeworkStatistics(schoolId, cid, work, page, pageSize).map(ApiResponseMapper.create());
    }

    public Observable<List<SCHomeworkStatistics>> loadExamHomeworkStatistics(@NonNull String schoolId, @NonNull String cid, @NonNull String year) {
        return api.getExamHomeworkStatistics(schoolId, cid, year).map(ApiResponseMapper.create());
    }

    /**
     * Pairs with revokeNotHandInRecord, which takes the same ids but no remark.
     */
    public Completable submitNotHandInRecord(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String remark) {
        return api.submitNotHandInRecored(schoolId, cid, year, remark).flatMapCompletable(ApiResponseMapper.createCompletable());
    }
}
