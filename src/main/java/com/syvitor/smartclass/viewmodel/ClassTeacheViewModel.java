/*
 * Holds the teacher list of a class. On each emitted result, loadTeachers replaces the contents of
 * the held list instead of appending to it, so getTeachers always returns the same list object,
 * holding the latest teachers.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCTeacher;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ClassTeacheViewModel extends BaseViewModel {

    private List<SCTeacher> teachers;

    private final ApiManager apiManager;

    public ClassTeacheViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        teachers = new ArrayList<>();
    }

    public List<SCTeacher> getTeachers() {
        return teachers;
    }

    public Observable<List<SCTeacher>> loadTeachers(String classId) {
        return apiManager.getTeachers(classId).doOnNext(t -> {
            teachers.clear();
            teachers.addAll(t);
        });
    }
}
