/*
 * Keeps the class roles from ApiManager in ascending role order, loaded at construction and again
 * on each refreshClassRoles call, and maps list positions to class ids and names.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeworkStatisticsTermViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    private List<SCClassRole> classRoles;

    public HomeworkStatisticsTermViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        classRoles = new ArrayList<>();
        refreshClassRoles();
    }

    public List<SCClassRole> refreshClassRoles(){
        classRoles.clear();
        classRoles.addAll(apiManager.getClassRoles());

        // The subtraction comparator orders roles from the lowest role value to the highest;
        // position lookups rely on this order.
        Collections.sort(classRoles, (o1, o2) -> o1.getRole() - o2.getRole());
        return classRoles;
    }

    public String getClassId(int pos){
        return classRoles.get(pos).getClassid();
    }

    public int getClassCount(){
        return classRoles.size();
    }

    public String getClassName(int pos){
        return classRoles.get(pos).getClassname();
    }
}
