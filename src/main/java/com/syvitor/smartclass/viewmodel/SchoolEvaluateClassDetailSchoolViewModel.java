/*
 * Steps through evaluation cycles and holds the ranked statistics for the cycle in view.
 * loadCycles must emit before getCurrentCycle, loadStatistics or either step method is used,
 * because they all read cycles at cycleIndex. loadStatistics then replaces statistics for that
 * cycle. The step methods do not bound the index, so callers check hasNextCycle or
 * hasPreviousCycle first.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolEvaluateClassDetailSchoolViewModel extends BaseViewModel {

    private ApiManager apiManager;

    public List<SCSchoolEvaluateStatistics> getStatistics() {
        return statistics;
    }

    private List<SCSchoolEvaluateStatistics> statistics;
    private List<SCSchoolEvaluateCycle> cycles;
    private int cycleIndex;

    public SchoolEvaluateClassDetailSchoolViewModel(ApiManager apiManager) {

        this.apiManager = apiManager;
        statistics = new ArrayList<>();
        cycles = new ArrayList<>();
        cycleIndex = 0;
    }

    public boolean hasNextCycle() {
        // With three cycles and index 2, 2 < 2 is false, so there is no next; with no cycles, 0 <
        // -1 is false as well.
        return cycleIndex < cycles.size() - 1;
    }

    public boolean hasPreviousCycle() {
        return cycleIndex > 0;
    }

    public Observable<Boolean> loadStatistics() {
        String cycleid = getCurrentCycle().getCycleid();
        // Emits false for every response, so subscribers learn only that loading finished.
        return apiManager.getSchoolEvaluateStatistics(cycleid)
                .doOnNext(list -> {
                    statistics.clear();
                    // Ascending rank puts rank 1 first; the response list is sorted in place
                    // before being copied.
                    Collections.sort(list, (o1, o2) -> o1.getRank() - o2.getRank());
                    statistics.addAll(list);
                })
                .map(list -> false);
    }

    public Observable<Boolean> loadCycles() {

        return apiManager.getSchoolEvaluateCycles()
                .doOnNext(list -> {
                    Collections.sort(list, (o1, o2) -> o1.getCycleno() - o2.getCycleno());
                    // The view model outlives the tab's fragment, so a reload replaces the cycles.
                    cycles.clear();
                    cycleIndex = 0;
                    for (SCSchoolEvaluateCycle scSchoolEvaluateCycle : list) {
                        cycles.add(scSchoolEvaluateCycle);
                        // Cycles after the first active one are never added, so the active cycle
                        // is the last entry and hasNextCycle is false there; with no active cycle
                        // all are kept and the index stays 0.
                        if (scSchoolEvaluateCycle.getActive() == 1) {
                            cycleIndex = cycles.indexOf(scSchoolEvaluateCycle);
                            break;
                        }
                    }
                })
                .map(list -> false);
    }

    public SCSchoolEvaluateCycle previousCycle() {
        cycleIndex--;
        return getCurrentCycle();
    }

    public SCSchoolEvaluateCycle getCurrentCycle() {
        return cycles.get(cycleIndex);
    }

    public SCSchoolEvaluateCycle nextCycle() {
        cycleIndex++;
        return getCurrentCycle();
    }
}
