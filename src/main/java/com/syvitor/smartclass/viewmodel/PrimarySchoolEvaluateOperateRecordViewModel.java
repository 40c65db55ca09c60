/*
 * Keeps the school evaluation event records of type "2", loaded from ApiManager 15 per page and
 * sorted newest first, and deletes records both on the server and locally. loadFirstPage replaces
 * the list and loadNextPage appends a page derived from the current count. getRecords exposes the
 * same list that the loads and deleteRecord change.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrimarySchoolEvaluateOperateRecordViewModel extends BaseViewModel {

    List<SCSchoolEvaluateEvent> records;
    private final ApiManager apiManager;

    public PrimarySchoolEvaluateOperateRecordViewModel(ApiManager apiManager) {

        this.apiManager = apiManager;
        records = new ArrayList<>();
    }

    private Observable<Boolean> loadRecords(String eventType, int page) {

        return apiManager.getSchoolEvaluateEvents("", "", eventType, page)
                .doOnNext(list -> {
                    // Later pages merge in and skip records already held; page 1 replaces the
                    // list, so a refresh drops records the server no longer returns.
                    if (page != 1) {
                        for (SCSchoolEvaluateEvent scSchoolEvaluateEvent : list)
                            if (!records.contains(scSchoolEvaluateEvent)) records.add(scSchoolEvaluateEvent);
                    }
                    else {

                        if (records.size() > 0) records.clear();
                        for (SCSchoolEvaluateEvent scSchoolEvaluateEvent : list)
                            records.add(scSchoolEvaluateEvent);
                    }
                    // Sorts newest first.
                    Collections.sort(records, (o1, o2) -> Long.compare(o2.getCreatetime(), o1.getCreatetime()));
                })
                .map(list -> list.size() < 15);
    }

    public Observable<Boolean> loadFirstPage() {

        return loadRecords("2", 1);
    }

    public Observable<Boolean> loadNextPage() {

        // With 30 records 30/15=2, so page 3 is requested; with 20 records 20/15=1, so page 2 is
        // requested.
        int page = records.size() / 15;
        page += 1;
        return loadRecords("2", page);
    }

    public List<SCSchoolEvaluateEvent> getRecords() {

        return records;
    }

    /**
     * The record is captured before the request and removed by object, so the right entry goes
     * even if positions shift while the call runs; it leaves the list only after the server
     * completes.
     */
    public Completable deleteRecord(int index) {

        SCSchoolEvaluateEvent record = records.get(index);
        return apiManager.deleteEvaluate(record.getRecordid())
                .doOnComplete(() -> records.remove(record));
    }
}
