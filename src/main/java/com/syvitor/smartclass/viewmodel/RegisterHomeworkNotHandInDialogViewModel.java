/*
 * Turns a chosen list of students into one map per student, holding only the "studentid" key, and
 * sends them with the homework id through ApiManager.submitHomeworkText, returning that call's
 * Completable.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudent;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterHomeworkNotHandInDialogViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    public RegisterHomeworkNotHandInDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    public Completable submitNotHandInStudents(String homeworkid, List<SCStudent> students) {

        // Parameter order follows the given list; an empty list still makes the call, with an
        // empty parameter list.
        List<Map<String, String>> params = new ArrayList<>();
        for (SCStudent scStudent : students) {

            Map<String, String> map = new HashMap<>();
            map.put("studentid", scStudent.getStudentid());
            params.add(map);
        }
        return apiManager.submitHomeworkText(homeworkid, params);
    }
}
