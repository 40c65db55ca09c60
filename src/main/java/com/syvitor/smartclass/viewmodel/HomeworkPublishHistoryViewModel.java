/*
 * Pages published homeworks into one list sorted newest workdate first, either across all classes
 * or for one class id. Both loaders merge each fetched page into the same homeworks list, skipping
 * entries it already contains. Each emits true when the fetched page holds fewer than 15 items,
 * which marks the last page.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCHomework;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeworkPublishHistoryViewModel extends BaseViewModel {
    private ApiManager apiManager;
    private List<SCHomework> homeworks;

    public HomeworkPublishHistoryViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        homeworks = new ArrayList<>();
    }

    public List<SCHomework> getHomeworks() {
        return homeworks;
    }

    public Observable<Boolean> loadHomeworks(boolean loadmore) {
        int pageIndex = 1;
        final int pageSize = 15;
        // The page follows the held count: 15 items give page 2, while 14 items give page 1 again,
        // whose repeated entries are skipped.
        if (loadmore) {
            pageIndex += homeworks.size() / pageSize;
        }
        return apiManager.getHomeworkPage(pageIndex).doOnNext(scHomeworks -> {
            for (SCHomework homework : scHomeworks) {
                if (!homeworks.contains(homework)) {
                    homeworks.add(homework);
                }
            }
            Collections.sort(homeworks, (o1, o2) -> o2.getWorkdate().compareTo(o1.getWorkdate()));
        }).map(scHomeworks -> scHomeworks.size() < pageSize);
    }

    public Observable<Boolean> loadHomeworksByClass(String classid, boolean loadmore) {
        int pageIndex = 1;
        final int pageSize = 15;
        // Because homeworks is shared, this count also includes items added by loadHomeworks.
        // Items from either loader stay in the list, since neither method clears it.
        if (loadmore) {
            pageIndex += homeworks.size() / pageSize;
        }
        return apiManager.getHomeworksPaged(classid, pageIndex).doOnNext(scHomeworks -> {
            for (SCHomework homework : scHomeworks) {
                if (!homeworks.contains(homework)) {
                    homeworks.add(homework);
                }
            }
            Collections.sort(homeworks, (o1, o2) -> o2.getWorkdate().compareTo(o1.getWorkdate()));
        }).map(scHomeworks -> scHomeworks.size() < pageSize);
    }
}
