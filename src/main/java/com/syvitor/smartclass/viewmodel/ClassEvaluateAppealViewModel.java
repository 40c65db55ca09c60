/*
 * Keeps a paged, cached list of class evaluation appeals with a given status and lets a single
 * appeal be handled. loadAppeals fetches one page and merges it into the cache by equality. It
 * then re-sorts the cache with the newest appeal time first and emits true when the page held
 * fewer than 15 items, meaning no further page exists. handleAppeal submits a decision for a
 * cached appeal and drops it from the cache once the request completes.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassEvaluateAppeal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateAppealViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCClassEvaluateAppeal> appeals;

    public ClassEvaluateAppealViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        appeals = new ArrayList<>();
    }

    public List<SCClassEvaluateAppeal> getAppeals() {
        return appeals;
    }

    public Observable<Boolean> loadAppeals(boolean loadMore, int status) {
        // Pages hold 15 items, so 16 cached appeals give 16/15+1 = page 2; a refresh always
        // asks for page 1.
        int page = loadMore ? appeals.size() / 15 + 1 : 1;

        // A refresh does not clear the cache; page 1 results are merged into whatever is already
        // held.
        return apiManager.getClassEvaluateAppeals(status, page)
                .doOnNext(appeals -> {
                    for (SCClassEvaluateAppeal appeal : appeals) {
                        // An appeal already cached (by equals) is replaced in place by the fresh
                        // copy, so reloading a page updates entries without duplicating them.
                        if (!this.appeals.contains(appeal)) {
                            this.appeals.add(appeal);
                        } else {
                            int index = this.appeals.indexOf(appeal);
                            this.appeals.set(index, appeal);
                        }
                    }

                    Collections.sort(this.appeals,
                            (o1, o2) -> o2.getAppealtime().compareTo(o1.getAppealtime()));
                })
                .map(appeals -> appeals.size() < 15)
                ;
    }

    public Completable handleAppeal(int index, String remark, int result) {
        // The index is resolved before the request is made, so it must match the current cache
        // order.
        SCClassEvaluateAppeal appeal = appeals.get(index);
        return apiManager.addClassEvaluate(appeal.getAppealid(),
                remark,
                result)
                .doOnComplete(() -> appeals.remove(appeal));
    }
}
