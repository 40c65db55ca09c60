/*
 * Keeps a class's leave requests as one list that grows page by page, newest application first.
 * loadLeaves merges each page into the list and reports a short page. cancelLeave sends a status
 * change for one held leave and drops it from the list once the request completes.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCLeave;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 假条申请ViewModel
 */
public class ClassLeaveApplyViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCLeave> leaves;

    public ClassLeaveApplyViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        leaves = new ArrayList<>();
    }

    public List<SCLeave> getLeaves() {
        return leaves;
    }

    /**
     * Without loadMore this requests page 1 but keeps what is held, merging rather than replacing.
     * Emits true when fewer than 15 leaves came back.
     */
    public Observable<Boolean> loadLeaves(String classId, boolean loadMore) {
        int page = 1;
        if (loadMore) {
            // The next page comes from the count already held; 20 leaves give 20/15 = 1, so
            // page 2 is requested.
            page += leaves.size() / 15;
        }
        return apiManager.getLeaves(classId, 0, page)
                .doOnNext(scLeaves -> {
                    for (SCLeave leave : scLeaves) {
                        if (!leaves.contains(leave)) {
                            leaves.add(leave);
                        }

                    }
                    Collections.sort(leaves, (o1, o2) -> o2.getApplytime().compareTo(o1.getApplytime()));
                })
                .map(scLeaves -> scLeaves.size() < 15);
    }

    /**
     * The leave is removed as an object rather than by pos, so a reload or re-sort in the meantime
     * does not remove a different entry.
     */
    public Completable cancelLeave(int pos, int status, String studentid) {
        SCLeave leave = leaves.get(pos);
        return apiManager.saveClassRecord(leave.getLeaveid(), status, studentid)
                .doOnComplete(() -> leaves.remove(leave));
    }
}
