/*
 * Keeps a paged list of evaluation records fetched with record type "3", sorted newest first, and
 * deletes entries through the API. Page 1 replaces the list, later pages append only records not
 * already held, and each load emits whether the page came back with fewer than 15 items.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolEvaluateOperateRecordViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    public SchoolEvaluateOperateRecordViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        records = new ArrayList<>();
    }

    /**
     * Package-private and shared by every load and delete; it is mutated inside the API streams'
     * doOnNext and doOnComplete.
     */
    List<SCSchoolEvaluateEvent> records;

    private Observable<Boolean> loadRecords(String recordType, int pageIndex) {
        return apiManager.getSchoolEvaluateEvents("", "", recordType, pageIndex)
                .doOnNext(events -> {

                    // Page 1 replaces the list outright, so a refresh drops records that the
                    // server no longer returns.
                    if (pageIndex == 1) {
                        if (records.size() > 0) {
                            records.clear();
                        }

                        for (SCSchoolEvaluateEvent event :
                                events) {
                            records.add(event);
                        }
                    } else {
                        for (SCSchoolEvaluateEvent event :
                                events) {
                            // Uses the model's equals to drop records already held from an earlier
                            // page.
                            if (records.contains(event)) {
                                continue;
                            }

                            records.add(event);
                        }
                    }
                    // Newest first by create time.
                    Collections.sort(records, (item1, item2) ->
                            Long.compare(item2.getCreatetime(), item1.getCreatetime()));
                })
                .map(events -> events.size() < 15);
    }

    public Observable<Boolean> loadFirstPage() {
        return loadRecords("3", 1);
    }

    public Observable<Boolean> loadNextPage() {
        // The next page is derived from the current record count. For example, 30 and 31 records
        // both give page 3.
        return loadRecords("3", records.size() / 15 + 1);
    }

    public List<SCSchoolEvaluateEvent> getRecords() {
        return records;
    }

    public Completable deleteRecord(int pos) {
        // The record is looked up at call time and later removed by object rather than by index,
        // so list changes before completion do not remove the wrong entry.
        SCSchoolEvaluateEvent record = records.get(pos);

        return apiManager.deleteEvaluate(record.getRecordid())
                .doOnComplete(() -> records.remove(record));
    }
}
