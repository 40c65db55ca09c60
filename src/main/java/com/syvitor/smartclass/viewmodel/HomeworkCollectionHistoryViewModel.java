package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCHomeworkHandIn;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeworkCollectionHistoryViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<SCHomeworkHandIn> handIns;

    public HomeworkCollectionHistoryViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        handIns = new ArrayList<>();
    }

    public List<SCHomeworkHandIn> getHandIns() {
        return handIns;
    }

    /**
     * Loads the first page, or with loadmore the next page based on how many items are already
     * held; emits true when the page is short, meaning there is no more data.
     */
    public Observable<Boolean> loadHandIns(boolean loadmore) {
        int pageIndex = 1;

        int pageSize = 15;
        if (loadmore) {
            // The page number comes from the item count, for example 15 items gives page 2 and 16
            // items gives page 2 as well; items already held are skipped below.
            pageIndex = pageIndex + handIns.size() / pageSize;
        }

        // emits true once a page comes back shorter than a full page
        return apiManager.getHomeworkHandIns(pageIndex)
                .doOnNext(scHomeworkHandIns -> {
                    for (SCHomeworkHandIn handIn : scHomeworkHandIns) {
                        // Skips items already held, so reloading page 1 does not duplicate rows.
                        if (!handIns.contains(handIn)) {
                            handIns.add(handIn);
                        }
                    }
                    // Newest record date first.
                    Collections.sort(handIns, (o1, o2) -> o2.getRecorddate().compareTo(o1.getRecorddate()));
                })
                .map(scHomeworkHandIns -> scHomeworkHandIns.size() < pageSize);
    }

    /**
     * Removes the item locally only after the server delete completes.
     */
    public Completable deleteHandIn(int position) {
        final SCHomeworkHandIn handIn = handIns.get(position);
        return apiManager.deleteHomework(handIn.getRecordid())
                .doOnComplete(() -> handIns.remove(handIn));
    }
}
