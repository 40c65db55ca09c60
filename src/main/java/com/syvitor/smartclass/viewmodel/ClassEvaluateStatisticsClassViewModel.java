/*
 * Backs a class evaluation statistics screen that steps through school weeks. loadWeeks fills the
 * week list, sorted by week number and cut off after the current week, and then leaves weekIndex
 * on the last kept week. nextWeek and previousWeek move weekIndex, and loadStatistics and
 * loadEvents send the selected week's number with a class id, keeping the answers in lists that
 * the getters hand out. loadWeeks must have emitted before either load is called.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCClassEvaluateLevel;
import com.syvitor.smartclass.model.SCClassEvaluateProjectStatistics;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.model.SCWeek;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateStatisticsClassViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCWeek> weeks;
    private int weekIndex;

    private List<SCClassEvaluateProjectStatistics> projectStatistics;
    private List<SCClassEvaluateLevel> levels;
    private List<SCClassEvaluateEvent> events;

    public ClassEvaluateStatisticsClassViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        weeks = new ArrayList<>();
        weekIndex = -1; // none yet: loadWeeks picks the current week
        projectStatistics = new ArrayList<>();
        levels = new ArrayList<>();
        events = new ArrayList<>();
    }

    public List<SCClassEvaluateEvent> getEvents() {
        return events;
    }

    public Observable<SCClassEvaluateStatisticsResult> loadStatistics(String classId) {
        // Throws if loadWeeks has not filled the list yet, because weekIndex starts at -1.
        SCWeek week = weeks.get(weekIndex);
        return apiManager.getClassEvaluateStatistics(classId, week.getWeekno() + "")
                .doOnNext(result -> {

                    levels.clear();
                    levels.addAll(result.getLevellist());
                    projectStatistics.clear();
                    // Sorts the result's own list by percent, highest first, so the loop below
                    // keeps the best five; projects at 90, 80, 70, 60, 50, 40 and 30 percent lose
                    // the last two.
                    Collections.sort(result.getStatistics(), (projectStatistics1, projectStatistics2) -> Double.compare(projectStatistics2.getPercent(), projectStatistics1.getPercent()));

                    // A result with five or fewer projects is kept whole, and an empty one leaves
                    // projectStatistics empty.
                    for (SCClassEvaluateProjectStatistics projectStatistic : result.getStatistics()) {
                        projectStatistics.add(projectStatistic);
                        if (projectStatistics.size() >= 5) {
                            break;
                        }
                    }
                });
    }

    /**
     * Returns an empty string when no week can be selected, after getCurrentWeek may have reset
     * weekIndex.
     */
    public String getCurrentWeekName() {
        SCWeek week = getCurrentWeek();
        String title = week == null ? "" : week.getWeekname();
        LoggerHelper.logMessage("当前周= " + title);
        return title;
    }

    /**
     * Clamps at the last week, so at the end the same name comes back again. With weeks 1 to 5
     * loaded and week 5 current, the index stays at 4. While weekIndex is -1 or the list is empty,
     * this returns an empty string.
     */
    public String nextWeek() {
        if (weekIndex >= 0 && weeks.size() > 0) {
            if (weekIndex < weeks.size() - 1) {
                weekIndex += 1;
            } else {
                weekIndex = weeks.size() - 1;
            }

            SCWeek week = weeks.get(weekIndex);
            return week.getWeekname();
        }

        return "";
    }


    /**
     * At index 0, or at -1 with weeks loaded, this lands on the first week.
     */
    public String previousWeek() {
        if (weekIndex > 0 && weeks.size() > 0) {
            weekIndex -= 1;
            SCWeek scWeek = weeks.get(weekIndex);
            return scWeek.getWeekname();
        }

        if (weeks.size() > 0) {
            weekIndex = 0;
            SCWeek scWeek = weeks.get(weekIndex);
            return scWeek.getWeekname();
        }

        return "";
    }

    public List<SCClassEvaluateProjectStatistics> getProjectStatistics() {
        return projectStatistics;
    }

    public Observable<List<SCWeek>> loadWeeks() {

        return apiManager.getWeeks()
                .doOnNext(scWeekList -> {
                    // Each emission replaces the earlier weeks, and the incoming list is sorted in
                    // place.
                    weeks.clear();
                    Collections.sort(scWeekList, (o1, o2) -> o1.getWeekno() - o2.getWeekno());
                    // Keep weeks up to and including the current one.
                    for (SCWeek week : scWeekList) {
                        weeks.add(week);
                        if (week.isCurrent()) {
                            break;
                        }
                    }

                    LoggerHelper.logMessage("周列表 " + weeks.toString());

                    // Called only to pull weekIndex back into range after the list changed; the
                    // returned week is discarded.
                    getCurrentWeek();
                });
    }

    public SCWeek getCurrentWeek() {
        // An out-of-range index snaps to the last week, which is the current one after loadWeeks;
        // with an empty list this returns null.
        if (weekIndex == -1 || weekIndex >= weeks.size()) {
            weekIndex = weeks.size() - 1;
            return weeks.isEmpty() ? null : weeks.get(weeks.size() - 1);
        }

        return weeks.get(weekIndex);
    }


    /**
     * Reads the selected week when called, not when the answer arrives, and replaces events with
     * that week's events.
     */
    public Observable<Boolean> loadEvents(String classId) {

        SCWeek week = weeks.get(weekIndex);
        return apiManager.getClassEvaluateEvents(classId, week.getWeekno() + "")
                .doOnNext(scClassEvaluateEvents -> {
                    events.clear();
                    events.addAll(scClassEvaluateEvents);
                })
                .map(scClassEvaluateEvents -> false);


    }
}
