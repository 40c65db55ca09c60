/*
 * Holds one class's homework statistics, replacing the list contents with each result that
 * loadStatistics emits.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCHomeworkStatistics;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStatisticsTermClassViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    private List<SCHomeworkStatistics> statisticsList;

    public HomeworkStatisticsTermClassViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        statisticsList = new ArrayList<>();
    }

    public List<SCHomeworkStatistics> getStatisticsList() {
        return statisticsList;
    }

    public Observable<List<SCHomeworkStatistics>> loadStatistics(String classId){
        // Each emission clears the list and copies in the new results, with no paging or
        // de-duplication, so the list always matches the latest response.
        return apiManager.getHomeworkStatistics(classId).doOnNext(homeworkStatistics -> {
            statisticsList.clear();
            statisticsList.addAll(homeworkStatistics);
        });
    }

}
