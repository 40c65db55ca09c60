/*
 * Loads paged homework statistics for one class, 15 records per page, into a list that is kept
 * unique and sorted with the newest workdate first. The returned Observable reports whether the
 * last page was reached.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeworkStatisticsSingleClassViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    private List<SCSingleHomeworkStatistics> statisticsList;

    public HomeworkStatisticsSingleClassViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        statisticsList = new ArrayList<>();
    }

    public List<SCSingleHomeworkStatistics> getStatisticsList() {
        return statisticsList;
    }

    public Observable<Boolean> loadStatistics(String classId, boolean loadMore){
        // The next page is derived from the count already held. Example: 30 items gives 1 + 30 /
        // 15 = page 3; a non-load-more call always asks for page 1.
        int currentPage = loadMore ? (1 + statisticsList.size() / 15) : 1;
        return apiManager.getSingleHomeworkStatistics(classId, currentPage)
                .doOnNext(scSingleHomeworkStatistics -> {
                    if(!loadMore){
                        statisticsList.clear();
                    }

                    for (SCSingleHomeworkStatistics statistics : scSingleHomeworkStatistics) {
                        // The contains check relies on equals and keeps a record from being added
                        // twice when a page is fetched again.
                        if(!statisticsList.contains(statistics)){
                            statisticsList.add(statistics);
                        }
                    }

                    // Descending order by comparing workdate values with compareTo.
                    Collections.sort(statisticsList, (o1, o2) -> o2.getWorkdate().compareTo(o1.getWorkdate()));
                }).map(scSingleHomeworkStatistics -> {
                    // True means the page held fewer than 15 records, so there is nothing more to
                    // load.
                    return scSingleHomeworkStatistics.size() < 15;
                });
    }

}
