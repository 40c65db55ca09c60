/*
 * Keeps a paged list of summonses for a class, newest summon date first, and lets one be
 * acknowledged. loadSummonses merges a page without duplicates and emits true when that page held
 * fewer than 15 items.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSummons;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassSummonsViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCSummons> summonses;

    public ClassSummonsViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        summonses = new ArrayList<>();
    }

    public List<SCSummons> getSummonses() {
        return summonses;
    }

    public Observable<Boolean> loadSummonses(String classId, boolean more) {
        // Pages hold 15 items and start at 1; with 30 loaded, 1 + 30/15 gives page 3.
        int page = 1;
        if (more) {
            int number = summonses.size();
            page += number / 15;
        }
        return apiManager.getSummons(classId, page).doOnNext(cl ->  {
            for (SCSummons s : cl) {
                if (!summonses.contains(s)) {
                    summonses.add(s);
                }
            }
            Collections.sort(summonses, (a, b) -> b.getSummondate().compareTo(a.getSummondate()));
        }).map(n -> n.size() < 15);
    }

    public Completable acknowledgeSummons(int position) {
        SCSummons summons = summonses.get(position);
        // Sends the summon id through deleteClassNotice and, once that completes, sets the held
        // item's status to 1.
        return apiManager.deleteClassNotice(summons.getSummonid()).doOnComplete(
                () -> summons.setStatus(1));
    }

}
