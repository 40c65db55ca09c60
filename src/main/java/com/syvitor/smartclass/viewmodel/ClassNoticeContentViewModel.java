/*
 * Keeps a paged list of notices, sorted newest first by notice time. loadNotices picks one of two
 * ApiManager calls: with an empty or null classId it fetches getClassNotices by page alone,
 * otherwise getNotices for that class. Either way, new items are merged without duplicates, the
 * list is re-sorted, and the result is true when the page held fewer than 15 items.
 * getNoticeDetailUrl reads the detail link of an item by its list position.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCNotice;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassNoticeContentViewModel extends BaseViewModel {

    private final ApiManager apiManager;
    private List<SCNotice> notices;

    public ClassNoticeContentViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        notices = new ArrayList<>();
    }

    public List<SCNotice> getNotices() {
        return notices;
    }

    public Observable<Boolean> loadNotices(String classId, boolean more) {
        // With 15 items per page, 16 loaded gives 1 + 16/15 = 2 as the next page.
        int page = 1;
        if (more) {
            int number = notices.size();
            page += number / 15;
        }
        // StringUtils.isEmpty treats null and an empty string alike, so both take this branch.
        if (StringUtils.isEmpty(classId)) {
            return apiManager.getClassNotices(page).doOnNext(notice ->  {
                for (SCNotice nt : notice) {
                    if (!notices.contains(nt)) {
                        notices.add(nt);
                    }
                }
                Collections.sort(notices, (a, b) -> b.getNoticetime().compareTo(a.getNoticetime()));
            }).map(n -> n.size() < 15);
        }
        return apiManager.getNotices(classId, page).doOnNext(cl ->  {
            for (SCNotice notice : cl) {
                if (!notices.contains(notice)) {
                    notices.add(notice);
                }
            }
            Collections.sort(notices, (a, b) -> b.getNoticetime().compareTo(a.getNoticetime()));
        }).map(n -> n.size() < 15);
    }

    public String getNoticeDetailUrl(int position) {
        // position must be a valid index into notices, or get throws.
        SCNotice notice = notices.get(position);
        return notice.getDetailurl();
    }

}
