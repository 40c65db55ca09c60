/*
 * Backs a per-student evaluation statistics screen that browses weeks. loadWeeks keeps every week,
 * sorted by week number, and getCurrentWeek selects the one flagged current. nextWeek and
 * previousWeek move that selection. loadStatistics fetches the selected week for the id set
 * through setStudentId and flattens every level's student list into statistics.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCClassEvalauteStudentStatistics;
import com.syvitor.smartclass.model.SCClassEvaluateLevel;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.model.SCWeek;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateStatisticsStudentViewModel extends BaseViewModel {


    private String studentId;
    private final ApiManager apiManager;
    private List<SCWeek> weeks;
    /**
     * Index into weeks of the chosen week, or -1 until a week flagged current is found.
     */
    private int weekIndex;

    private List<SCClassEvalauteStudentStatistics> statistics;

    public ClassEvaluateStatisticsStudentViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        weeks = new ArrayList<>();
        weekIndex = -1; // none yet: loadWeeks picks the current week
        statistics = new ArrayList<>();

    }

    /**
     * Must be called before loadStatistics, whose request takes this id.
     */
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Throws while weekIndex is -1, that is, before a current week has been found.
     */
    public String getWeekNo() {
        return weeks.get(weekIndex).getWeekno() + "";
    }

    public String getCurrentWeekName() {
        SCWeek week = getCurrentWeek();
        String title = week == null ? "" : week.getWeekname();
        LoggerHelper.logMessage("当前周= " + title);
        return title;
    }

    /**
     * The list is not cut at the current week, so this can step to later weeks. It clamps at the
     * last week and returns an empty string while nothing is selected.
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

    public List<SCClassEvalauteStudentStatistics> getStatistics() {
        return statistics;
    }

    /**
     * Stops at the first week; with an empty list it returns an empty string.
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

    public Observable<List<SCWeek>> loadWeeks() {

        return apiManager.getWeeks()
                .doOnNext(scWeekList -> {
                    weeks.clear();
                    Collections.sort(scWeekList, (o1, o2) -> o1.getWeekno() - o2.getWeekno());
                    weeks.addAll(scWeekList);
                    LoggerHelper.logMessage("周列表 " + weeks.toString());
                    getCurrentWeek();
                });
    }

    /**
     * Completes without emitting when no week is selected, instead of throwing.
     */
    public Observable<SCClassEvaluateStatisticsResult> loadStatistics() {
        SCWeek week = getCurrentWeek();
        if (week == null) {
            return Observable.empty();
        }
        return apiManager.getClassEvaluateStatistics(studentId, week.getWeekno() + "")
                .doOnNext(result -> {
                    statistics.clear();
                    for (SCClassEvaluateLevel level : result.getLevellist()) {
                        for (SCClassEvalauteStudentStatistics statistic : level.getStudentlist()) {
                            // Each student entry is tagged with its level's number and name, so a
                            // level with two students adds two tagged entries to the flat list.
                            statistic.setLevelNo(level.getLevelno());
                            statistic.setLevelName(level.getLevelname());
                            statistics.add(statistic);
                        }
                    }
                });
    }

    /**
     * A valid index wins. Otherwise the first week flagged current is selected. When no week is
     * flagged, this returns null and weekIndex keeps its value.
     */
    public SCWeek getCurrentWeek() {
        if (weekIndex != -1 && weekIndex < weeks.size()) {
            return weeks.get(weekIndex);
        }

        for (int i = 0; i < weeks.size(); i++) {
            SCWeek week = weeks.get(i);
            if (week.isCurrent()) {
                weekIndex = i;
                return week;
            }
        }

        return null;
    }
}
