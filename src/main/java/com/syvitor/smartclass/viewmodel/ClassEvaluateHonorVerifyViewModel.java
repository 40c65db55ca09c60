/*
 * Pages through honor applications for a class and honor type and records verification decisions.
 * loadHonors merges each page into the cache without duplicates (by equals) and sorts it newest
 * apply time first. It emits true when the page had fewer than 15 honors. verifyHonor sends the
 * decision through approveHonor and, on completion, removes the first cached honor whose id
 * matches, ignoring case.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCHonor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateHonorVerifyViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCHonor> honors;

    public ClassEvaluateHonorVerifyViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        honors = new ArrayList<>();
    }

    public List<SCHonor> getHonors() {
        return honors;
    }

    public Observable<Boolean> loadHonors(String classId, int honorType, boolean loadMore) {
        // 15 honors per page; 15 or 16 cached give page 2.
        int page = loadMore ? honors.size() / 15 + 1 : 1;

        // The cache mixes pages from whatever classId and honorType were passed, so these should
        // stay the same across loadMore calls.
        return apiManager.getHonors(classId, honorType, page)
                .doOnNext(honors -> {
                    for (SCHonor honor : honors) {
                        if (!this.honors.contains(honor)) {
                            this.honors.add(honor);
                        }
                    }

                    Collections.sort(this.honors,
                            (o1, o2) -> o2.getApplytime().compareTo(o1.getApplytime()));
                })
                .map(honors -> honors.size() < 15)
                ;
    }

    public Completable verifyHonor(String honorId, int verify, String remark, String extra,
                                   String classId) {

        return apiManager.approveHonor(honorId,
                classId,
                remark,
                extra,
                verify)
                .doOnComplete(() -> {
                    for (SCHonor honor : honors) {
                        if (honor.getHonorid().equalsIgnoreCase(honorId)) {
                            honors.remove(honor);
                            // Stopping right after remove ends the for-each before it would touch
                            // the modified list and throw ConcurrentModificationException.
                            break;
                        }
                    }
                });
    }
}
