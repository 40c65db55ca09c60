/*
 * Exposes the class roles returned synchronously by ApiManager.getClassRoles as a list sorted by
 * ascending role value. It also offers positional accessors for each role's class id and name. The
 * constructor fills the list immediately, and loadClassRoles can be called again to rebuild it.
 * getCount gives the number of valid positions.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateEntryHistoryViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCClassRole> classRoles;

    public ClassEvaluateEntryHistoryViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        classRoles = new ArrayList<>();
        loadClassRoles();
    }
    
    public List<SCClassRole> loadClassRoles() {
        // Clearing first means a repeated load replaces the roles instead of appending duplicates.
        classRoles.clear();
        classRoles.addAll(apiManager.getClassRoles());

        Collections.sort(classRoles, (o1, o2) -> o1.getRole() - o2.getRole());

        return classRoles;
    }

    public String getClassId(int position) {
        return classRoles.get(position).getClassid();
    }

    public int getCount() {
        return classRoles.size();
    }
    
    public String getClassName(int position){
        return classRoles.get(position).getClassname();
    }
}
