/*
 * Keeps the students of one class for a picker dialog, plus a separate list of selected students
 * that survives reloads. loadStudents replaces the shown list and re-checks any student found in
 * the selection. toggleStudent keeps each student's checked flag and its membership in the
 * selection in step.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePickerStudentDialogViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCStudent> students;
    private List<SCStudent> selectedStudents;

    public EvaluatePickerStudentDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        students = new ArrayList<>();
        selectedStudents = new ArrayList<>();
    }

    public Observable<List<SCStudent>> loadStudents(String classId) {
        return apiManager.getStudentsByClassId(classId).doOnNext(students -> {
            this.students.clear();
            // keep earlier selections checked across reloads
            for (SCStudent student : students) {
                // Matching uses equals, so a student picked before a reload is checked again when
                // the new response holds an equal student. Selections made in other classes stay
                // in the list.
                if (selectedStudents.contains(student)) {
                    student.setChecked(true);
                }
            }
            this.students.addAll(students);
        });
    }

    public List<SCStudent> getSelectedStudents() {
        return selectedStudents;
    }

    public List<SCStudent> getStudents() {
        return students;
    }

    public void toggleStudent(int position) {
        // position indexes the shown list; a position outside it throws from ArrayList.get before
        // any state changes.
        SCStudent student = students.get(position);

        student.setChecked(!student.isChecked());

        if (selectedStudents.contains(student)) {
            selectedStudents.remove(student);
        } else {
            selectedStudents.add(student);
        }
    }
}
