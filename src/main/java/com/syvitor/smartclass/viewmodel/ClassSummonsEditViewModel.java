/*
 * Keeps a list of picked students that ends with an empty placeholder for the add button, and
 * builds a readable string of their names. Picking adds students before the placeholder and skips
 * any already present. submitSummons sends one classid entry for the given target through
 * updateClassInfo. Once that completes, it resets the students to a lone placeholder.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudent;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSummonsEditViewModel extends BaseViewModel {

    // 已选学生，末尾为添加按钮的空占位项
    private List<SCStudent> students;

    private final ApiManager apiManager;

    public ClassSummonsEditViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        students = new ArrayList<>();
        students.add(new SCStudent());
    }

    public List<SCStudent> getStudents() {
        return students;
    }

    public String getStudentNames() {
        // Names are joined with 、 and the trailing separator is cut off, so A and B give "A、B".
        // Entries with no name, such as the placeholder, are skipped, and a list with no names
        // gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (SCStudent student : students) {
            if (StringUtils.isEmpty(student.getStudentname())) {
                continue;
            }
            buffer.append(student.getStudentname());
            buffer.append("、");
        }
        String string = buffer.toString();
        if (string.endsWith("、")) {
            return string.substring(0, string.length() - 1);
        }
        return string;
    }

    // 末尾的空占位项不计入
    public boolean hasPickedStudents() {
        return students.size() > 1;
    }

    public void addStudents(List<SCStudent> selStudents) {
        // Expects the placeholder at the end; on an empty list, remove(-1) throws.
        students.remove(students.size() - 1);
        for (SCStudent selStudent : selStudents) {
            if (!students.contains(selStudent)) {
                students.add(selStudent);
            }
        }
        students.add(new SCStudent());
    }

    public void removeStudent(int position) {
        students.remove(position);
    }

    public Completable submitSummons(String classId, String targetId) {
        List<Map<String, String>> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("classid", classId);
        list.add(map);
        return apiManager.updateClassInfo(targetId, list)
                .doOnComplete(() -> {
                    students.clear();
                    students.add(new SCStudent());
                });
    }

}
