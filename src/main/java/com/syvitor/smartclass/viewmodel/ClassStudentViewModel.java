/*
 * Holds the student list of the master class and lets each student's class-manage authorisation be
 * toggled. loadStudents replaces the whole list with each emitted result. The position-based
 * methods read from that list, so they must be given an index it currently holds.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudent;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ClassStudentViewModel extends BaseViewModel {
    private List<SCStudent> students;

    private final ApiManager apiManager;

    public ClassStudentViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        students = new ArrayList<>();
    }

    public Observable<List<SCStudent>> loadStudents() {
        return apiManager.getMasterClassStudents().doOnNext(s -> {
            students.clear();
            students.addAll(s);
        });
    }

    public List<SCStudent> getStudents() {
        return students;
    }

    public Completable toggleStudentAuth(int position) {
        SCStudent student = students.get(position);
        // Sends the opposite of the current state, 0 when authorised and 1 when not. The local
        // student is updated only after the call completes.
        int auth = student.isAuthClassManage() ? 0 : 1;
        return apiManager.submitSummons(student.getStudentid(), auth)
                .doOnComplete(() -> student.setIsauth(auth));
    }

    public Completable removeStudent(int position) {
        SCStudent student = students.get(position);
        return apiManager.exitClass(student.getStudentid());
    }


    public boolean isStudentAuthorized(int position) {
        SCStudent student = students.get(position);
        return student.isAuthClassManage();
    }

}
