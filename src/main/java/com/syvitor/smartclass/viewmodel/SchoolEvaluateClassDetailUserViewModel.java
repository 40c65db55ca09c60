/*
 * Shows evaluation results for one class across evaluation cycles. The constructor picks the class
 * from ApiManager's class roles, loadCycles fills the cycle list and picks the starting cycle, and
 * loadPerformance fetches that class's performance for the current cycle. loadCycles must emit
 * before loadPerformance or any cycle method, since all of them read cycles at cycleIndex.
 * loadPerformance replaces performance and rebuilds roles from the school's class list, so
 * getRoles lists those classes rather than the roles ApiManager returns.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCClassPerformance;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolEvaluateClassDetailUserViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCSchoolEvaluateCycle> cycles;
    private int cycleIndex;
    private SCClassPerformance performance;
    private List<SCClassRole> roles;
    private String classId;

    public SchoolEvaluateClassDetailUserViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        this.cycles = new ArrayList<>();
        this.cycleIndex = 0;
        this.performance = new SCClassPerformance();
        this.roles = new ArrayList<>();
        List<SCClassRole> r = apiManager.getClassRoles();
        // A single role decides the class; with several, the last master role in the list wins,
        // and with no master classId stays null.
        if (r.size() == 1) {
            classId = r.get(0).getClassid();
        }
        else {
            for (SCClassRole scClassRole : r) {
                if (scClassRole.isMaster()) classId = scClassRole.getClassid();
            }
        }
    }

    public SCClassPerformance getPerformance() {
        return performance;
    }

    public List<SCClassRole> getRoles() {
        return roles;
    }

    public SCClassRole getMasterRole() {
        // Same choice as the constructor but made again at call time; with several roles and no
        // master, the new empty SCClassRole is returned.
        SCClassRole role = new SCClassRole();
        List<SCClassRole> r = apiManager.getClassRoles();
        if (r.size() == 1) {
            role = r.get(0);
        }
        else {
            for (SCClassRole scClassRole : r) {
                if (scClassRole.isMaster()) role = scClassRole;
            }
        }
        return role;
    }

    public SCSchoolEvaluateCycle getCurrentCycle() {
        return cycles.get(cycleIndex);
    }

    /**
     * The index is not bounded here: past the last cycle getCurrentCycle throws, so callers test
     * hasNextCycle first, and hasPreviousCycle before previousCycle.
     */
    public SCSchoolEvaluateCycle nextCycle() {
        cycleIndex++;
        return getCurrentCycle();
    }

    public SCSchoolEvaluateCycle previousCycle() {
        cycleIndex--;
        return getCurrentCycle();
    }

    public boolean hasNextCycle() {
        return cycleIndex < cycles.size() - 1;
    }

    public boolean hasPreviousCycle() {
        return cycleIndex > 0;
    }

    public Observable<SCClassPerformance> loadPerformance() {

        String cycleid = getCurrentCycle().getCycleid();
        // classId was fixed in the constructor, so roles ApiManager returns later do not change
        // which class is loaded.
        return apiManager.getClassPerformance(classId, cycleid)
                .doOnNext(classPerformance -> {
                    performance = classPerformance;
                    roles.clear();
                    // Each class in the school statistics becomes a role holding only its id and
                    // name, in the order the server lists them.
                    for (SCClass scClass : performance.getSchoolstatistics().getClasses()) {
                        SCClassRole classRole = new SCClassRole();
                        classRole.setClassid(scClass.getClassid());
                        classRole.setClassname(scClass.getClassname());
                        roles.add(classRole);
                    }
                });
    }

    /**
     * Keeps cycles up to the first active one in cycle number order and points the index at it;
     * repeat calls replace the cycles.
     */
    public Observable<Boolean> loadCycles() {

        return apiManager.getSchoolEvaluateCycles()
                .doOnNext(list -> {
                    // Ascending cycle number, so the cycles held run from the earliest up to the
                    // active one.
                    Collections.sort(list, (o1, o2) -> o1.getCycleno() - o2.getCycleno());
                    cycles.clear();
                    cycleIndex = 0;
                    for (SCSchoolEvaluateCycle scSchoolEvaluateCycle : list) {
                        cycles.add(scSchoolEvaluateCycle);
                        if (scSchoolEvaluateCycle.getActive() == 1) {
                            cycleIndex = cycles.indexOf(scSchoolEvaluateCycle);
                            break;
                        }
                    }
                })
                .map(list -> false);
    }
}
