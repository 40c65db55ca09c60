/*
 * Pages through the evaluation entry events of one class. setClassId must be called before
 * loadEvents, which otherwise throws. Each page is merged into the cache without duplicates (by
 * equals), and the cache is sorted newest operate time first. The emitted boolean is true when the
 * page had fewer than 15 events. deleteEvent calls submitClassEvaluate with the class id and the
 * event's id, then removes that position from the cache once the call completes.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassEvaluateEntryEvent;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassEvaluateEntryRecordViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCClassEvaluateEntryEvent> events;
    private String classId;

    public ClassEvaluateEntryRecordViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        events = new ArrayList<>();
    }
    
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Observable<Boolean> loadEvents(boolean loadMore) {
        // The check runs when loadEvents is called, not on subscription, so the exception reaches
        // the caller directly.
        if (StringUtils.isEmpty(classId))
            throw new RuntimeException("classId cann't be empty");
        
        // 15 items per page: with 30 or 31 cached events the next request is page 3.
        int page = loadMore ? events.size() / 15 + 1 : 1;

        return apiManager.getClassEvaluateEntryEvents(classId, page)
                .doOnNext(events -> {
                    for (SCClassEvaluateEntryEvent event : events) {
                        // Events already cached are kept as they are, not replaced by the newer
                        // copy.
                        if (!this.events.contains(event)) {
                            this.events.add(event);
                        }
                    }

                    Collections.sort(this.events, (o1, o2) ->
                            o2.getOperatetime().compareTo(o1.getOperatetime()));
                })
                .map(events -> events.size() < 15)
                ;
    }

    public Completable deleteEvent(int position) {
        SCClassEvaluateEntryEvent event = events.get(position);
        // Removal uses the position captured at call time, so the list order should not change
        // until the request completes.
        return apiManager.submitClassEvaluate(classId, event.getEventid())
                .doOnComplete(() -> events.remove(position));
    }

    public List<SCClassEvaluateEntryEvent> getEvents() {
        return events;
    }
}
