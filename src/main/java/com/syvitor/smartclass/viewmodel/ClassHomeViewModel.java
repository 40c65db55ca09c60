/*
 * Gathers the data shown on a class home page: notices, class and school evaluation events,
 * summons, homework by subject, class performance and school evaluation cycles. Each load method
 * returns the ApiManager stream with a side effect that refreshes one held list or field, and the
 * getters hand those same objects to the view. loadCycles sets currentCycle and the sorted cycles
 * list, which isCycleAfterActive and loadSchoolEvaluateEvents read. getSubject and getHomework
 * rely on loadHomeworks having filled subjects and homeworks.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassAward;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCClassPerformance;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.model.SCSummons;
import com.syvitor.smartclass.model.SCWeek;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassHomeViewModel extends BaseViewModel {


    private final ApiManager apiManager;

    private List<SCNotice> notices;
    private List<SCClassEvaluateEvent> evaluateEvents;
    private List<SCSchoolEvaluateEvent> schoolEvaluateEvents;
    /**
     * Counter raised by each loadSchoolEvaluateEvents call; only the answers of the latest call
     * reach schoolEvaluateEvents.
     */
    private int schoolEventsLoad;
    private List<SCSummons> summons;
    private List<SCHomework> homeworks;
    private List<SCClassSubject> subjects;
    private SCClassPerformance performance;
    private List<SCSchoolEvaluateCycle> cycles;
    /**
     * Cycle whose name the page shows. It starts as a local entry with id -1 and is replaced when
     * an active cycle or a matching cycle id turns up.
     */
    private SCSchoolEvaluateCycle currentCycle;

    public ClassHomeViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        notices = new ArrayList<>();
        evaluateEvents = new ArrayList<>();
        schoolEvaluateEvents = new ArrayList<>();
        summons = new ArrayList<>();
        homeworks = new ArrayList<>();
        subjects = new ArrayList<>();
        cycles = new ArrayList<>();

        // This default keeps getCurrentCycleName non-null before loadCycles has run, or when no
        // cycle is active.
        currentCycle = new SCSchoolEvaluateCycle();

        currentCycle.setCyclename("七项评比");
        currentCycle.setCycleid("-1");
    }

    public List<SCClassEvaluateEvent> getEvaluateEvents() {
        return evaluateEvents;
    }

    public List<SCNotice> getNotices() {
        return notices;
    }

    /**
     * Never returns null: before loadPerformance has answered, it creates an empty performance and
     * keeps it.
     */
    public SCClassPerformance getPerformance() {
        if (performance == null) {
            performance = new SCClassPerformance();
        }
        return performance;
    }

    public List<SCClassSubject> getSubjects() {
        return subjects;
    }

    public String getCurrentCycleName() {
        return currentCycle.getCyclename();
    }

    public List<SCSchoolEvaluateEvent> getSchoolEvaluateEvents() {
        return schoolEvaluateEvents;
    }

    public List<SCSummons> getSummons() {
        return summons;
    }


    /**
     * Emits the id of the first cycle whose active flag is 1, or an empty string when none is
     * active; in that case currentCycle keeps its earlier value.
     */
    public Observable<String> loadCycles() {

        return apiManager.getSchoolEvaluateCycles()
                .map(scSchoolEvaluateCycles -> {
                    String activeCycleId = "";
                    cycles.clear();
                    for (SCSchoolEvaluateCycle cycle : scSchoolEvaluateCycles) {
                        if (cycle.getActive() == 1) {
                            activeCycleId = cycle.getCycleid();
                            currentCycle = cycle;
                            break;
                        }
                    }

                    // cycles is rebuilt in full and sorted by cycle number, the order in which
                    // isCycleAfterActive compares positions.
                    cycles.addAll(scSchoolEvaluateCycles);
                    Collections.sort(cycles, (o1, o2) -> o1.getCycleno() - o2.getCycleno());
                    return activeCycleId;
                });
    }

    /**
     * Compares positions in the sorted cycles list. With the active cycle at index 2, a cycleId at
     * index 4 gives true and one at index 1 gives false. An unknown id counts as index 0 and so
     * gives false. The id match ignores case.
     */
    public boolean isCycleAfterActive(String cycleId) {
        int i = 0, j = 0;
        for (int k = 0; k < cycles.size(); k++) {
            SCSchoolEvaluateCycle cycle = cycles.get(k);
            if (cycle.getActive() == 1) {
                j = k;
            }
            if (cycle.getCycleid().equalsIgnoreCase(cycleId)) {
                i = k;
            }
        }
        return i > j;
    }

    public Observable<List<SCClassEvaluateEvent>> loadEvaluateEvents(String classId) {


        return apiManager.getWeeks()
                .flatMap((Function<List<SCWeek>, ObservableSource<List<SCClassEvaluateEvent>>>) scWeekList -> {
                    // An empty week number is sent when no week is flagged current.
                    String weekNo = "";
                    for (SCWeek week : scWeekList) {
                        if (week.isCurrent()) {
                            weekNo = week.getWeekno() + "";
                            break;
                        }
                    }
                    return apiManager.getClassEvaluateEvents(classId, weekNo);
                })

                .doOnNext(scClassEvaluateEvents -> {
                    evaluateEvents.clear();
                    evaluateEvents.addAll(scClassEvaluateEvents);

                })
                ;

    }

    public Observable<List<SCSummons>> loadSummons(String classId) {


        // Only page 1 is requested. Each load replaces the list, newest summon date first.
        return apiManager.getSummons(classId, 1)
                .doOnNext(scSummons -> {
                    summons.clear();
                    summons.addAll(scSummons);
                    Collections.sort(summons, (o1, o2) -> o2.getSummondate().compareTo(o1.getSummondate()));

                })
                ;
    }

    public Observable<Boolean> loadNotices(String classId, boolean loadMore) {
        // Always requests page 1 and keeps only the first three notices. Emits true when the page
        // held fewer than 15 notices.
        return apiManager.getNotices(classId, 1)
                .doOnNext(scNotices -> {
                    notices.clear();
                    for (SCNotice notice : scNotices) {
                        notices.add(notice);

                        if (notices.size() >= 3) {
                            break;
                        }
                    }
                })
                .map(scNotices -> scNotices.size() < 15);

    }


    public Observable<List<SCHomework>> loadHomeworks(String classId) {
        return apiManager.getClassSubjects()
                .flatMap((Function<List<SCClassSubject>, ObservableSource<List<SCHomework>>>) scClassSubjects -> {
                    // Homeworks are cleared before the second request, so getHomework finds
                    // nothing while it runs.
                    homeworks.clear();
                    // Sorted in place before duplicates, found through equals, are dropped, so the
                    // first of equal subjects keeps its place.
                    Collections.sort(scClassSubjects, (o1, o2) -> o1.getSubjectno() - o2.getSubjectno());
                    List<SCClassSubject> tempSubjects = new ArrayList<>();
                    for (SCClassSubject subject : scClassSubjects) {
                        if (!tempSubjects.contains(subject)) {
                            tempSubjects.add(subject);
                        }
                    }

                    this.subjects.clear();
                    // More than six subjects leave the first six plus an extra entry labelled 更多,
                    // seven in all; six or fewer are kept as they are.
                    if (tempSubjects.size() > 6) {
                        this.subjects.addAll(tempSubjects.subList(0, 6));
                        this.subjects.add(new SCClassSubject("更多"));
                    } else {
                        this.subjects.addAll(tempSubjects);
                    }

                    return apiManager.getHomeworks(classId);

                })
                .doOnNext(scHomeworks -> {

                    // Runs after the flatMap step has rebuilt subjects, so the flags land on the
                    // entries the view shows. A subject is flagged when any homework in the answer
                    // has its id, compared without regard to case.
                    for (SCHomework scHomework : scHomeworks) {
                        for (SCClassSubject subject : subjects) {
                            if (subject.getSubjectid().equalsIgnoreCase(scHomework.getSubjectid())) {
                                subject.setTodayPublishedWork(true);
                                break;
                            }
                        }
                    }


                    homeworks.clear();
                    homeworks.addAll(scHomeworks);

                });
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside subjects.
     */
    public SCClassSubject getSubject(int index) {
        return subjects.get(index);
    }

    public Observable<List<SCSchoolEvaluateEvent>> loadSchoolEvaluateEvents(String gradeId, String classId, String schoolCycleId) {
        // Cleared at subscription-building time, not when data arrives; a load started later makes
        // this one stale, so its late answers are not added to the list.
        final int load;
        synchronized (schoolEvaluateEvents) {
            schoolEvaluateEvents.clear();
            load = ++schoolEventsLoad;
        }
        // The page's cycle name follows the cycle whose events are loaded (gradeId carries the cycle id).
        for (SCSchoolEvaluateCycle cycle : cycles) {
            if (cycle.getCycleid().equalsIgnoreCase(gradeId)) currentCycle = cycle;
        }
        // concatWith starts the second request, which uses an empty class id, only after the first
        // completes. This class's events are therefore added before the others, and both answers
        // pass through the same handler.
        return apiManager.getSchoolEvaluateEvents(classId, gradeId, schoolCycleId, 1)
                .concatWith(apiManager.getSchoolEvaluateEvents("", gradeId, schoolCycleId, 1))
                .doOnNext(scSchoolEvaluateEvents -> {
                    synchronized (schoolEvaluateEvents) {
                    if (load != schoolEventsLoad) return;
                    for (SCSchoolEvaluateEvent event : scSchoolEvaluateEvents) {
                        // Events of the requested class are marked whichever request returned
                        // them.
                        if (event.getClassid().equalsIgnoreCase(classId)) {
                            event.setCurrentClass(true);
                        }
                        // An event returned by both requests is kept once, because contains uses
                        // the event class's equals.
                        if (!schoolEvaluateEvents.contains(event)) {
                            schoolEvaluateEvents.add(event);
                        }

                    }
                    }

                });
    }

    /**
     * Returns the first homework whose subject id matches the subject at index, ignoring case, or
     * null when that subject has none.
     */
    public SCHomework getHomework(int index) {

        SCClassSubject subject = getSubject(index);

        for (SCHomework homework : homeworks) {
            if (homework.getSubjectid().equalsIgnoreCase(subject.getSubjectid())) {
                return homework;
            }
        }

        return null;
    }

    /**
     * Replaces performance and marks only the first award whose cycle id matches schooCycleId as
     * active.
     */
    public Observable<SCClassPerformance> loadPerformance(String schooCycleId, String classId) {
        return apiManager.getClassPerformance(classId, schooCycleId)
                .doOnNext(scClassPerformance -> {
                    performance = scClassPerformance;

                    for (SCClassAward award : performance.getAwards()) {
                        if (award.getCycleid().equalsIgnoreCase(schooCycleId)) {
                            award.setActive(1);
                            break;
                        }
                    }
                });
    }

    /**
     * The entry is taken at call time, so the status change after completion reaches that object
     * even if the list was reloaded meanwhile. An invalid pos throws before any request.
     */
    public Completable acknowledgeSummons(int pos) {
        SCSummons summon = summons.get(pos);
        return apiManager.deleteClassNotice(summon.getSummonid())
                .doOnComplete(() -> summon.setStatus(1));
    }


}
