/*
 * Reads school-level data through the Api: the class list, grades, teaching weeks, system types
 * and a paged notice list. Each method makes one Api call and maps its response with
 * ApiResponseMapper.create(), and the final injected Api is the only state.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCGrade;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCWeek;
import com.syvitor.smartclass.model.SystemContent;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SchoolRepository extends BaseRepository {

    private final Api api;

    @Inject
    public SchoolRepository(Api api) {
        this.api = api;
    }

    /**
     * Emits the same SCGrade list type as getGrades, but from a separate Api call,
     * getSchoolClasses.
     */
    public Observable<List<SCGrade>> getClasses(@NonNull String schoolId) {
        return api.getSchoolClasses(schoolId)
                .map(ApiResponseMapper.create());
    }

    /**
     * Returns the school's grades, each with its classes (school/getgradelist).
     */
    public Observable<List<SCGrade>> getGrades(@NonNull String schoolId) {
        return api.getSchoolGrades(schoolId)
                .map(ApiResponseMapper.create());
    }

    public Observable<List<SCWeek>> getWeeks(@NonNull String schoolId) {
        return api.getSchoolWeeks(schoolId)
                .map(ApiResponseMapper.create());
    }


    //获取系统类型
    public Observable<List<SystemContent>> getSystemTypes(@NonNull String imez) {
        return api.getSystemType(imez)
                .map(ApiResponseMapper.create());
    }

    /**
     * page and status are passed unchanged, and unlike the evaluation lists no page size is sent
     * from here.
     */
    public Observable<List<SCNotice>> getNoticeList(@NonNull String schoolId,
                                                    @NonNull String userId,
                                                    int page, int status) {
        return api.getSchoolNoticeList(schoolId, userId, page, status)
                .map(ApiResponseMapper.create());
    }

}
