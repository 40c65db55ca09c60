/*
 * Holds the result list of a school search. loadSchools asks ApiManager for schools matching the
 * given name, and each list that arrives becomes the new content of the list that getSchools
 * returns, sorted by ascending order number.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSchool;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoiceSchoolViewModel extends BaseViewModel {
    
    private ApiManager apiManager;
    private List<SCSchool> schools;
    
    public ChoiceSchoolViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        schools = new ArrayList<>();
    }
    
    public List<SCSchool> getSchools() {
        return schools;
    }
    
    public Observable<List<SCSchool>> loadSchools(String schoolName) {
        return apiManager.searchSchools(schoolName)
                .doOnNext(schools1 -> {
            // Clearing first makes each emission replace the cached schools rather than add to
            // them.
            schools.clear();
            // The received list is sorted in place before it is copied, so order numbers 3, 1, 2
            // are stored as 1, 2, 3.
            Collections.sort(schools1, (o1, o2) -> o1.getOrderno() - o2.getOrderno());
            schools.addAll(schools1);

        });
    }
}
