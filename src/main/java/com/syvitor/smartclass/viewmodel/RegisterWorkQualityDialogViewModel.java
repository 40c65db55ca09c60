/*
 * Builds a per-student homework quality sheet from a class roster and submits it. loadStudents
 * fetches the class's students, sorts them by student code and rebuilds qualities from them, with
 * levels taken from the handIn map. Levels can be changed through the list getQualities returns,
 * and submitQualities then sends one entry per held student. submitQualities reads whatever
 * qualities holds at that moment, so before loadStudents emits it sends an empty list.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.model.SCStudentWorkQuality;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterWorkQualityDialogViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCStudentWorkQuality> qualities;

    public RegisterWorkQualityDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        qualities = new ArrayList<>();
    }

    public List<SCStudentWorkQuality> getQualities() {
        return qualities;
    }

    public Observable<List<SCStudent>> loadStudents(String classid, Map<String, String> handIn) {

        return apiManager.getClassStudents(classid)
                .doOnNext(list -> {

                    // The roster list itself is sorted in place, so subscribers get it in the same
                    // student-code order as qualities.
                    Collections.sort(list, (o1, o2) ->
                        o1.getStudentcode().compareTo(o2.getStudentcode()));

                    // Clearing first keeps a reload from doubling the sheet.
                    qualities.clear();
                    for (SCStudent scStudent : list) {

                        SCStudentWorkQuality quality = new SCStudentWorkQuality();
                        quality.setStudentid(scStudent.getStudentid());
                        quality.setStudentname(scStudent.getStudentname());
                        quality.setStudentcode(scStudent.getStudentcode());
                        // handIn maps student id to level; a student missing from it, or mapped to
                        // an empty value, defaults to "A".
                        String q = handIn.get(scStudent.getStudentid());
                        if (StringUtils.isEmpty(q)) {
                            q = "A";
                        }
                        quality.setLevel(q);
                        qualities.add(quality);
                    }
                });
    }

    public Completable submitQualities(String classid, String homeworkid) {
        List<Map<String, String>> params = new ArrayList<>();
        for (SCStudentWorkQuality quality : qualities) {

            Map<String, String> map =new HashMap<>();
            map.put("studentid", quality.getStudentid());
            // This one fixed marker level, matched ignoring case, is sent as an empty level; every
            // other level is sent as held.
            if (quality.getLevel().equalsIgnoreCase("缺交")) {
                map.put("level", "");
            }
            else {
                map.put("level", quality.getLevel());
            }
            params.add(map);
        }
        return apiManager.submitHomeworkContent(homeworkid, classid, params);
    }
}
