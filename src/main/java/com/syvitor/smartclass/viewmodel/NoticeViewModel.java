/*
 * Holds the notices shown to the user, fetched from ApiManager 15 per page, merged without
 * duplicates and kept newest first. Selecting a notice by id or by list position marks it checked
 * and returns its detail url. Both select methods read the list that loadNotices fills, so they
 * find nothing before a load has emitted.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCNotice;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCNotice> notices;

    public NoticeViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        this.notices = new ArrayList<>();
    }

    public List<SCNotice> getNotices() {
        return notices;
    }

    public Observable<Boolean> loadNotices(boolean loadMore) {

        int page = 1;
        if (loadMore) {
            // With 30 notices held, 30/15=2, so page 3 is requested; with 20 held, 20/15=1, so
            // page 2 is asked for again and the contains check drops the repeats.
            page += notices.size() / 15;
        }
        return apiManager.getNoticesByPage(page)
                .doOnNext(list -> {
                    for (SCNotice notice : list) {
                        if (!notices.contains(notice)) notices.add(notice);
                    }
                    // The sort runs after every merge, so an appended page still lands in
                    // notice-time order.
                    Collections.sort(notices, (o1, o2) -> o2.getNoticetime().compareTo(o1.getNoticetime()));
                })
                .map(scNotices -> scNotices.size() < 15);
    }

    public String selectNoticeById(String noticeid) {
        String url = "";
        for (SCNotice notice : notices) {
            if (notice.getNoticeid().equalsIgnoreCase(noticeid)) {
                url = notice.getDetailurl();
                notice.setChecked(true);
                break;
            }
        }
        return url;
    }

    /**
     * Unlike lookup by id, every other checked flag is cleared first, so only one notice stays
     * checked; an index outside the list throws before any flag changes.
     */
    public String selectNoticeByIndex(int index) {
        SCNotice selectedNotice = notices.get(index);
        for (SCNotice notice : notices) {
            notice.setChecked(false);
        }
        selectedNotice.setChecked(true);
        return selectedNotice.getDetailurl();
    }
}
