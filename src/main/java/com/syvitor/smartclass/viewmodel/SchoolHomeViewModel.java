/*
 * Backs a home screen with three independent loads: the latest notices, the current week, and the
 * statistics of the active evaluation cycle. Each load stores its result in fields through
 * doOnNext, so getters return state from the last successful emission, and the lists are cleared
 * and refilled in place rather than replaced.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateProjectStatistics;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistic;
import com.syvitor.smartclass.model.SCWeek;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolHomeViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    public SchoolHomeViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        notices = new ArrayList<>();
        excellentClasses = new ArrayList<>();
        notGoodClasses = new ArrayList<>();
    }

    public List<SCClass> getExcellentClasses() {
        return excellentClasses;
    }

    private List<SCNotice> notices;
    private List<SCClass> excellentClasses;
    private List<SCClass> notGoodClasses;

    public SCWeek getCurrentWeek() {
        return currentWeek;
    }

    private SCWeek currentWeek;

    public List<SCNotice> getNotices() {
        return notices;
    }

    private SCSchoolEvaluateStatistic statistic;

    public List<SCSchoolEvaluateProjectStatistics> getRuleStatistics(){
        // Returns a new empty list until loadStatistic has stored a result.
        if(statistic==null) {
            return new ArrayList<>();
        }
        return statistic.getRulestatistics();
    }

    public Observable<Boolean> loadNotices() {
        // Only page 1 is fetched; the emitted boolean is true when that page had fewer than 15
        // notices.
        return apiManager.getNoticesByPage(1)
                .doOnNext(events -> {
                    notices.clear();
                    // Sorts the received list itself, newest notice time first, then keeps at most
                    // three.
                    Collections.sort(events, (event1, event2) ->
                            event2.getNoticetime().compareTo(event1.getNoticetime()));

                    for (SCNotice event : events) {
                        notices.add(event);
                        if (notices.size() >= 3) {
                            break;
                        }
                    }
                })
                .map(events -> events.size() < 15);
    }

    public Observable<List<SCWeek>> loadCurrentWeek() {
        return apiManager.getWeeks()
                .doOnNext(weeks -> {
                    // Takes the first week flagged as current; if none is, currentWeek keeps its
                    // previous value, which is null before any load.
                    for (SCWeek week :
                            weeks) {
                        if (week.isCurrent()) {
                            currentWeek = week;
                            break;
                        }
                    }
                });
    }

    public Observable<SCSchoolEvaluateStatistic> loadStatistic() {
        return apiManager.getSchoolEvaluateCycles()
                .flatMap((Function<List<SCSchoolEvaluateCycle>, ObservableSource<SCSchoolEvaluateStatistic>>) scSchoolEvaluateCycles -> {
                    // The first cycle with active equal to 1 is used; if none matches, the
                    // statistic request goes out with an empty cycle id.
                    String cycleid = "";
                    for (SCSchoolEvaluateCycle cycle :
                            scSchoolEvaluateCycles) {
                        if (cycle.getActive() == 1) {
                            cycleid = cycle.getCycleid();
                           break;
                        }
                    }
                    return apiManager.getSchoolEvaluateStatistic(cycleid, "");
                })
                .doOnNext(scSchoolEvaluateStatistic -> {
                    // The whole statistic is kept for getRuleStatistics, while the class lists are
                    // copied into the existing list objects so references handed out earlier stay
                    // current.
                    statistic = scSchoolEvaluateStatistic;
                    excellentClasses.clear();
                    excellentClasses.addAll(statistic.getExcellentclasses());

                    notGoodClasses.clear();
                    notGoodClasses.addAll(statistic.getNotgoodclasses());
                });
    }

    public List<SCClass> getNotGoodClasses() {
        return notGoodClasses;
    }
}
