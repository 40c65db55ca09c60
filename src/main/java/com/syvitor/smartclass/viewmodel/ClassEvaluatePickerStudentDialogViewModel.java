/*
 * Backs a student picker grouped by class. loadClasses fetches the given class with its students
 * and rebuilds a flat list: a header per class, followed by that class's students. toggleStudent
 * and filterStudents work on that list by position. checkedStudents records picks apart from the
 * sections, so a search by name or code that rebuilds the list can mark them checked again.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCStudent;
import com.chad.library.adapter.base.entity.SectionEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassEvaluatePickerStudentDialogViewModel extends BaseViewModel {
    
    private final ApiManager apiManager;
    /**
     * Header entries carry an SCClass and the other entries an SCStudent; toggleStudent's position
     * indexes into this list.
     */
    private List<SectionEntity> sections;
    /**
     * The last loaded classes, from which filterStudents rebuilds the sections.
     */
    private List<SCClass> classes;
    /**
     * 维护已选中的数据，保持勾选状态
     */
    private List<SCStudent> checkedStudents;

    public ClassEvaluatePickerStudentDialogViewModel(ApiManager apiManager) {

        this.apiManager = apiManager;
        sections = new ArrayList<>();
        classes = new ArrayList<>();
        checkedStudents = new ArrayList<>();
    }

    public Observable<List<SCClass>> loadClasses(String classId) {
        // The request body is a list holding one map whose only key is classid.
        List<Map<String, String>> cls = new ArrayList<>();
        Map<String, String> cls1 = new HashMap<>(1);
        cls1.put("classid", classId);
        cls.add(cls1);
        
        return apiManager.getClassesWithStudents(cls)
                .doOnNext(classes -> {
                    // Selections, sections and classes are rebuilt from scratch for the loaded
                    // classes, so a reopened picker does not list a class twice.
                    checkedStudents.clear();
                    sections.clear();
                    buildSections(classes);
                    this.classes.clear();
                    this.classes.addAll(classes);
                });
    }

    public List<SectionEntity> getSections() {
        return sections;
    }
    
    private void buildSections(List<SCClass> classes) {
        for (SCClass cls : classes) {
            // The empty braces make an anonymous subclass; t is set afterwards so the header also
            // carries its class.
            SectionEntity<SCClass> section = new SectionEntity<SCClass>(true, cls.getClassname()) {
            };
            section.t = cls;
            sections.add(section);

            for (SCStudent student : cls.getStudents()) {
                // This only sets the flag to true; a student not recorded keeps whatever flag its
                // object already has.
                if (checkedStudents.contains(student)) {
                    student.setChecked(true);
                }
                SectionEntity<SCStudent> sectionEntity = new SectionEntity<SCStudent>(student) {
                };
                sections.add(sectionEntity);
            }
        }
    }

    public void toggleStudent(int position) {
        SectionEntity<SCStudent> sectionEntity = sections.get(position);
        // Header rows are ignored, so tapping a class title changes nothing.
        if (sectionEntity.isHeader) return;

        SCStudent student = sectionEntity.t;
        // After the flip, an unchecked student found in checkedStudents is removed; in every other
        // case the student is appended.
        student.setChecked(!student.isChecked());
        // 记录勾选的数据，用于过滤数据时保持勾选状态
        if (!student.isChecked() && checkedStudents.contains(student))
            checkedStudents.remove(student);
        else checkedStudents.add(student);
    }

    public void filterStudents(String searchText) {
        // Sections are rebuilt from classes each time, so successive queries do not narrow one
        // another.
        sections.clear();
        // A non-empty query keeps every class header, even when none of its students match, and
        // lists students whose name or code contains the text (case-sensitive).
        if (searchText.length() > 0) {
            for (SCClass cls : classes) {
                SectionEntity<SCClass> section = new SectionEntity<SCClass>(true, cls.getClassname()) {
                };
                section.t = cls;
                sections.add(section);

                for (SCStudent student : cls.getStudents()) {
                    // 模糊查询学生姓名、学号
                    if (student.getStudentname().contains(searchText) ||
                            student.getStudentcode().contains(searchText)) {
                        if (checkedStudents.contains(student)) {
                            student.setChecked(true);
                        }
                        SectionEntity<SCStudent> sectionEntity = new SectionEntity<SCStudent>(student) {
                        };
                        sections.add(sectionEntity);
                    }
                }
            }
        } else {
            // 清空搜索框后，重新显示所有数据，并保持之前的勾选增量
            buildSections(classes);
        }
    }

    public List<SCStudent> getCheckedStudents() {
        return checkedStudents;
    }
}
