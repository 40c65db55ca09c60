/*
 * Holds one student's performance and a paged, merged list of that student's evaluation events for
 * a detail dialog. loadPerformance caches its answer for getPerformance. loadEvents and
 * loadMoreEvents both go through loadEventsPage, which adds new events to the shared list and
 * reports whether the page came back short.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCStudentEvaluateEvent;
import com.syvitor.smartclass.model.SCStudentPerformance;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateStatisticsStudentDetailDialogViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCStudentEvaluateEvent> events;
    private SCStudentPerformance performance;


    public ClassEvaluateStatisticsStudentDetailDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        events = new ArrayList<>();
    }

    public List<SCStudentEvaluateEvent> getEvents() {
        return events;
    }

    public SCStudentPerformance getPerformance() {
        return performance;
    }

    public Observable<SCStudentPerformance> loadPerformance(String classId, String studentId, String schoolCycleId) {
        return apiManager.getStudentPerformance(classId, studentId, schoolCycleId)
                .doOnNext(scStudentPerformance -> performance = scStudentPerformance);
    }

    public Observable<Boolean> loadEvents(String studentId) {
        // Does not clear events, so a reload merges into what is already held.
        return loadEventsPage(studentId, 1);
    }

    /** The next page of 15 after the events already loaded. */
    public Observable<Boolean> loadMoreEvents(String studentId) {
        // With 30 events held this asks for page 3. With 20 held it asks for page 2 again, and
        // duplicates from that page are skipped.
        return loadEventsPage(studentId, events.size() / 15 + 1);
    }

    /**
     * Emits true when fewer than 15 events came back, marking a short page.
     */
    private Observable<Boolean> loadEventsPage(String studentId, int page) {
        return apiManager.getStudentEvaluateEvents(studentId, page)
                .doOnNext(scStudentEvaluateEvents -> {
                    for (SCStudentEvaluateEvent event : scStudentEvaluateEvents) {
                        // Duplicates are found through the event class's equals.
                        if (!events.contains(event)) {
                            events.add(event);
                        }
                    }
                    // Newest record time first across every page held.
                    Collections.sort(events, (o1, o2) -> o2.getRecordtime().compareTo(o1.getRecordtime()));

                })
                .map(scStudentEvaluateEvents -> scStudentEvaluateEvents.size() < 15);
    }
}
