/*
 * Wraps the Api calls for school evaluation: submitting and revoking evaluation records, loading a
 * school's scheme and its cycles, paging through a class's evaluation events and appeals,
 * approving and submitting appeals, and reading class performance and statistics. Every method
 * builds one Api request from its arguments and returns it as an RxJava Observable or Completable.
 * Responses pass through ApiResponseMapper in one of three ways: create() for calls that yield a
 * model or list, createEmpty() for the two submit calls that emit a String, and
 * createCompletable() for calls that only report completion or an error. The injected Api is the
 * only state.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCClassPerformance;
import com.syvitor.smartclass.model.SCScheme;
import com.syvitor.smartclass.model.SCSchoolEvaluateAppeal;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistic;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SchoolEvaluateRepository extends BaseRepository {

    /**
     * Set once by the injected constructor and used by every request method; nothing here
     * reassigns it.
     */
    private Api api;

    /**
     * Dagger builds this through SchoolEvaluateRepository_Factory, which passes in the Api from
     * its provider.
     */
    @Inject
    public SchoolEvaluateRepository(Api api) {
        this.api = api;
    }


    public Observable<String> submitEvaluateEvent(@NonNull String schoolId,
                                                  @NonNull String classId,
                                                  @NonNull String schoolType,
                                                  @NonNull String itemId,
                                                  String schemeId,
                                                  String cycleId, @NonNull String score, @NonNull String content) {
        // The Api method takes schemeId and cycleId right after schoolId, so the argument order
        // here differs from this method's parameter order.
        return api.submitSchoolEvaluteEvent(schoolId, schemeId, cycleId, classId, schoolType, itemId, score, content)
                .map(ApiResponseMapper.createEmpty());
    }


    public Observable<SCScheme> getEvaluateScheme(@NonNull String schoolId, @NonNull String schoolType) {

        return api.getSchoolEvaluateScheme(schoolId, schoolType)
                .map(ApiResponseMapper.create());
    }

    //学校评价方案cycle

    public Observable<List<SCSchoolEvaluateCycle>> getEvaluateCycles(@NonNull String schemeId) {
        return api.getSchoolEvaluateCycle(schemeId)
                .map(ApiResponseMapper.create());
    }

    /**
     * flatMapCompletable turns the response into a Completable through ApiResponseMapper, so
     * callers see only completion or an error, never a value.
     */
    public Completable revokeScheme(@NonNull String evaluateId,
                                    @NonNull String classId,
                                    @NonNull String schoolId
    ) {
        return api.revokeSchemeRecord(evaluateId, classId, schoolId)
                .flatMapCompletable(ApiResponseMapper.createCompletable());
    }

    public Observable<List<SCSchoolEvaluateEvent>> getClassEvaluateEvents(@NonNull String classId,
                                                                          @NonNull String userId,
                                                                          @NonNull String schemeId,
                                                                          @NonNull String cycleId,
                                                                          @NonNull String schoolId, int page) {
        // Logs all six arguments, including the page, before the request is built.
        LoggerHelper.logMessage("schoolid=  " + classId + "   classid=  " + userId + "  userid=   "
                + schemeId + "  cycleid=  " + cycleId + "  schooltype=  " + schoolId + "  page= " + page);
        // The page size is fixed at 15, the same as in getEvaluateAppeals; changing one leaves the
        // other as it is.
        return api.getClassSchoolEvaluteEvent(classId, userId, schemeId, cycleId, schoolId, page, 15)
                .map(ApiResponseMapper.create());
    }


    public Observable<List<SCSchoolEvaluateAppeal>> getEvaluateAppeals(@NonNull String classId,
                                                                       @NonNull String userId,
                                                                       int page, int status) {
        // page and status go to the server unchanged, along with the fixed page size of 15.
        return api.getSchoolEvaluteAppeal(classId, userId, page, status, 15)
                .map(ApiResponseMapper.create());
    }

    /**
     * status is forwarded unchanged with the four ids, and the result carries no data.
     */
    public Completable approveAppeal(@NonNull String classId,
                                     @NonNull String teacherId,
                                     @NonNull String evaluteIdEvalu,
                                     @NonNull String appealReasonId,
                                     int status) {
        return api.approvalAppeal(classId, teacherId, evaluteIdEvalu, appealReasonId, status)
                .flatMapCompletable(ApiResponseMapper.createCompletable());
    }


    public Observable<String> submitAppeal(@NonNull String parentUserId,
                                           @NonNull String gradeClassId,
                                           @NonNull String evaluateId,
                                           @NonNull String content,
                                           String imageJsonArrayStr
    ) {
        return api.submitAppeal(parentUserId, gradeClassId, evaluateId, content,imageJsonArrayStr)
                .map(ApiResponseMapper.createEmpty());
    }


    public Observable<SCClassPerformance> getClassPerformance(@NonNull String schoolId,
                                                              @NonNull String userId,
                                                              @NonNull String classId,
                                                              @NonNull String cycleId
    ) {
        // Each id is logged on its own line before the request is made.
        LoggerHelper.logMessage("schoolid=" + schoolId);
        LoggerHelper.logMessage("userId=" + userId);
        LoggerHelper.logMessage("classId=" + classId);
        LoggerHelper.logMessage("cycleId=" + cycleId);
        return api.getClassPerformanceByCycle(schoolId, userId, classId, cycleId)
                .map(ApiResponseMapper.create());
    }

    /**
     * schemaId is forwarded as the Api's scheme argument, and the call emits a list of
     * SCSchoolEvaluateStatistics.
     */
    public Observable<List<SCSchoolEvaluateStatistics>> getClassStatistics(@NonNull String classId, @NonNull String schemaId){
        return  api.getClassStatistics(classId,schemaId)
                .map(ApiResponseMapper.create());
    }

    /**
     * Unlike getClassStatistics, this also takes a school type and emits a single
     * SCSchoolEvaluateStatistic instead of a list.
     */
    public Observable<SCSchoolEvaluateStatistic> getEvaluateStatistic(@NonNull String classId, @NonNull String schoolType, @NonNull String schemeId){
        return  api.getSchoolEvaluateStatistics(classId,schoolType,schemeId)
                .map(ApiResponseMapper.create());
    }

}
