/*
 * Wraps the Api's class-evaluation calls as RxJava streams and keeps no state beyond the injected
 * Api. Each method passes its arguments in the same order to one Api call and converts the reply
 * with an ApiResponseMapper. Loads use create() to yield the typed model. The submission uses
 * createEmpty() to yield a String. Revoke and approval use createCompletable(), so callers see
 * only completion or an error. The methods share nothing but the Api, so they may be called in any
 * order.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCClassEvaluateAppeal;
import com.syvitor.smartclass.model.SCClassEvaluateEntryEvent;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.model.SCProject;
import com.syvitor.smartclass.model.SCStudentEvaluateEvent;
import com.syvitor.smartclass.model.SCStudentPerformance;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class ClassEvaluateRepository extends BaseRepository {

    /**
     * Set once in the constructor and used by every call; the class keeps no other state.
     */
    private final Api api;

    public ClassEvaluateRepository(Api api) {
        this.api = api;
    }

    public Observable<List<SCProject>> loadClassProjects(@NonNull String schoolId, @NonNull String cid) {
        return api.getClassProjectList(schoolId, cid).map(ApiResponseMapper.create());
    }

    /**
     * page and pageSize are sent unchanged; no bounds or zero checks are made here.
     */
    public Observable<List<SCStudentEvaluateEvent>> loadStudentEvaluateEvents(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull int page, @NonNull int pageSize) {
        return api.getStudentEvaluateEvent(schoolId, cid, year, page, pageSize).map(ApiResponseMapper.create());
    }

    public Completable revokeEntryEvaluate(@NonNull String schoolId, @NonNull String classId, @NonNull String year, @NonNull String id) {
        // flatMapCompletable turns each reply into a Completable through the mapper, so no data
        // comes back and callers learn only that the revoke finished or failed.
        return api.revokeEntryEvaluateRecord(schoolId, classId, year, id).flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    public Observable<String> submitEvaluateEvent(@NonNull String schoolId, @NonNull String classId, @NonNull String tid, @NonNull String cpid, @NonNull String sid, @NonNull String content) {
        // The reply is reduced to a String by createEmpty(), unlike the loads, which keep a typed
        // model.
        return api.submitEvaluateEvent(schoolId, classId, tid, cpid, sid, content).map(ApiResponseMapper.createEmpty());
    }

    public Observable<SCClassEvaluateStatisticsResult> loadClassEvaluateStatistics(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String sid) {
        return api.getClassEvaluateStatistics(schoolId, cid, year, sid).map(ApiResponseMapper.create());
    }

    public Observable<SCStudentPerformance> loadStudentEvaluateDetail(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String sid, @NonNull String tearm) {
        return api.getStudentEvaluateDetail(schoolId, cid, year, sid, tearm).map(ApiResponseMapper.create());
    }

    public Observable<List<SCClassEvaluateEvent>> loadClassEvaluateRecords(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String sid ) {
        return api.getClassEvaluateRecord(schoolId, cid, year, sid).map(ApiResponseMapper.create());
    }

    public Observable<List<SCClassEvaluateEntryEvent>> loadClassEvaluateEntryEvents(@NonNull String schoolId, @NonNull String cid, @NonNull String sid, @NonNull int page, @NonNull int pageSize) {
        return api.getClassEvaluateEntryEvent(schoolId, cid, sid, page, pageSize).map(ApiResponseMapper.create());
    }

    /**
     * status is sent as a raw int alongside the paging values; which codes are valid is not fixed
     * here.
     */
    public Observable<List<SCClassEvaluateAppeal>> loadClassEvaluateAppeals(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull int status, @NonNull int page, @NonNull int pageSize) {
        return api.getClassEvaluateAppealList(schoolId, cid, year, status, page, pageSize).map(ApiResponseMapper.create());
    }

    public Completable approveClassEvaluateAppeal(@NonNull String schoolId, @NonNull String cid, @NonNull String year, @NonNull String appealId, @NonNull int result) {
        // result is the caller's decision code, passed through untouched; as with revoke, only
        // completion or an error reaches the subscriber.
        return api.approvalClassEvalauteAppeal(schoolId, cid, year, appealId, result).flatMapCompletable(ApiResponseMapper.createCompletable());
    }
}
