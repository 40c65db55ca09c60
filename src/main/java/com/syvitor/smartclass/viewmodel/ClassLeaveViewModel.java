/*
 * Keeps a paged, newest-first list of leave records for a class. loadLeaves asks ApiManager for
 * one page, merges the items it does not already hold, and re-sorts them by apply time, latest
 * first. It emits true when the page had fewer than 15 items, meaning there is no further page.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCLeave;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassLeaveViewModel extends BaseViewModel {

    private List<SCLeave> leaves;
    private final ApiManager apiManager;

    public ClassLeaveViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        leaves = new ArrayList<>();
    }

    public List<SCLeave> getLeaves() {
        return leaves;
    }

    public Observable<Boolean> loadLeaves(String classId, boolean more) {
        // Pages are 15 items and start at 1; with 31 loaded, 31/15=2, so the next page is 3.
        int page = 1;
        if (more) {
            int number = leaves.size();
            page = number / 15 + 1;
        }
        // Items equal to one already held are skipped, so fetching the same page again adds no
        // duplicates.
        return apiManager.getLeaves(classId, 1, page).doOnNext(cl -> {
            for (SCLeave l : cl) {
                if (!leaves.contains(l)) {
                    leaves.add(l);
                }
            }
            Collections.sort(leaves, (a, b) -> b.getApplytime().compareTo(a.getApplytime()));
        }).map(l -> l.size() < 15);
    }

}
