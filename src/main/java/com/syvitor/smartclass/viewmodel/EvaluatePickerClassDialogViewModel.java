/*
 * Loads grades from ApiManager and flattens them into one list of SCGrade entries for a picker
 * dialog: each grade becomes a header entry followed by one entry per class. The same list object
 * is refilled on every load, and getCheckedClasses reads the class checked flags back from it, so
 * it gives a result only after a completed loadGrades.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCGrade;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePickerClassDialogViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<SCGrade> grades;

    public EvaluatePickerClassDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        grades = new ArrayList<>();
    }

    public List<SCGrade> getGrades() {
        return grades;
    }

    public Observable<List<SCGrade>> loadGrades() {
        return apiManager.getGrades()
                .doOnNext(scGrades -> {
                    // Clearing first makes a repeat load replace the earlier entries instead of
                    // appending to them. For example, grade A with two classes and grade B with
                    // one class give five entries.
                    grades.clear();
                    // flatten into a header entry per grade followed by its classes
                    for (SCGrade grade : scGrades) {
                        SCGrade headerGrade = new SCGrade(true, grade.getGradename());
                        grades.add(headerGrade);
                        for (SCClass aClass : grade.getClasses()) {
                            SCGrade scGradeClass = new SCGrade(aClass);
                            grades.add(scGradeClass);
                        }
                    }
                });
    }

    public List<SCClass> getCheckedClasses() {
        List<SCClass> scClasses = new ArrayList<>();
        for (SCGrade grade : grades) {
            // Header entries and any entry whose t is not an SCClass are skipped, so only class
            // entries have their checked flag read.
            if (grade.isHeader) continue;
            if (!(grade.t instanceof SCClass)) continue;
            SCClass scClass = (SCClass) grade.t;
            if (scClass.isChecked()) {
                scClasses.add(scClass);
            }
        }
        return scClasses;
    }
}
