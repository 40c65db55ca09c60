/*
 * Pages excellent homeworks from ApiManager into one growing list sorted newest publishtime first.
 * Each load merges a fetched page into the held list, skipping entries it already contains. It
 * then emits whether that page held fewer than 15 items, which marks the last page.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCExcellentHomework;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeworkExcellentHistoryViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<SCExcellentHomework> excellentHomeworks;

    public HomeworkExcellentHistoryViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        excellentHomeworks = new ArrayList<>();
    }

    public List<SCExcellentHomework> getExcellentHomeworks() {
        return excellentHomeworks;
    }

    public Observable<Boolean> loadExcellentHomeworks(boolean loadmore) {
        // A call without loadmore fetches page 1 and merges it into the list without clearing it.
        int pageIndex = 1;
        final int pageSize = 15;
        if (loadmore) {
            // The page comes from the held count: 30 items give page 3, and 20 items give page 2,
            // whose already-held entries are skipped.
            pageIndex += excellentHomeworks.size() / pageSize;
        }

        return apiManager.getExcellentHomeworks(pageIndex)
                .doOnNext(scExcellentHomeworks -> {
                    for (SCExcellentHomework homework : scExcellentHomeworks) {
                        if (!excellentHomeworks.contains(homework)) {
                            excellentHomeworks.add(homework);
                        }
                    }
                    Collections.sort(excellentHomeworks, (o1, o2) -> o2.getPublishtime().compareTo(o1.getPublishtime()));
                })
                .map(scExcellentHomeworks -> scExcellentHomeworks.size() < pageSize);
    }
}
