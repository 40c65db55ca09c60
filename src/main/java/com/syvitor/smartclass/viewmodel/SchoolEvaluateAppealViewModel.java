/*
 * Holds evaluation appeals of one status, merged from ApiManager 15 per page and ordered by appeal
 * time, newest first, and handles one appeal by its position. loadAppeals fills the shared list
 * that getAppeals exposes. handleAppeal sends the decision and, once the server completes, drops
 * that appeal from the list.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSchoolEvaluateAppeal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolEvaluateAppealViewModel extends BaseViewModel {

    List<SCSchoolEvaluateAppeal> appeals;
    private final ApiManager apiManager;

    public SchoolEvaluateAppealViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        appeals = new ArrayList<>();
    }

    /**
     * loadMore asks for the page after those held: 15 appeals give 15/15=1, so page 2; 16
     * give page 2 as well.
     */
    public Observable<Boolean> loadAppeals(int status, boolean loadMore) {

        int page = 1;
        if (loadMore) {
            page += appeals.size() / 15;
        }
        return apiManager.getSchoolEvaluateAppeals(status, page)
                .doOnNext(list -> {
                    // New appeals are appended to what is held, never replacing it; contains skips
                    // any appeal already in the list.
                    for (SCSchoolEvaluateAppeal appeal : list)
                        if (!appeals.contains(appeal)) appeals.add(appeal);
                    Collections.sort(appeals, (o1, o2) -> o2.getAppealtime().compareTo(o1.getAppealtime()));
                })
                .map(list -> list.size() < 15);
    }

    public List<SCSchoolEvaluateAppeal> getAppeals() {
        return appeals;
    }

    public Completable handleAppeal(int index, int status, String remark) {
        SCSchoolEvaluateAppeal appeal = appeals.get(index);
        // Removal uses the index given at call time, so the list must keep the same order until
        // the request completes.
        return apiManager.addSchoolEvaluate(appeal.getAppealid(), remark, status)
                .doOnComplete(() -> appeals.remove(index));
    }
}
