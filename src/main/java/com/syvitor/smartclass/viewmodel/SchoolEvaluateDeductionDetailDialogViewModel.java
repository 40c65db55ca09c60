/*
 * Lists a student's evaluation event records and submits an appeal against one of them with
 * optional images. Records load 15 per page and merge newest first without duplicates. imageUrls
 * holds the urls to upload and ends with one empty entry after construction, after addImageUrls
 * and after a successful submit. submitAppeal uploads each non-empty url in order, gathers the
 * returned images into images, then sends the appeal and resets the image state.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolEvaluateDeductionDetailDialogViewModel extends BaseViewModel {

    private ApiManager apiManager;
    private List<SCSchoolEvaluateEvent> records;
    private List<String> imageUrls;
    private List<SCImage> images;

    public SchoolEvaluateDeductionDetailDialogViewModel(ApiManager apiManager) {

        this.apiManager = apiManager;
        this.records = new ArrayList<>();
        this.imageUrls = new ArrayList<>();
        this.images = new ArrayList<>();
        // Starts the list with the lone empty entry that isLastIndex and addImageUrls expect at
        // the end.
        imageUrls.add("");
    }

    public List<SCSchoolEvaluateEvent> getRecords() {
        return records;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    private Observable<SCImage> loadImages() {
        // A retry after a failed submit uploads again, so results of the earlier round are dropped.
        images.clear();
        // Seeds the chain with one blank SCImage so it emits even when nothing is to be uploaded;
        // its empty url keeps it out of images.
        Observable<SCImage> emptyImage = Observable.create(e -> {
            SCImage image = new SCImage();
            e.onNext(image);
            e.onComplete();
        });
        for (String url : imageUrls) {
            if (StringUtils.isEmpty(url)) continue;
            // concatWith runs the uploads one after another in list order, so images ends up in
            // that order too.
            emptyImage = emptyImage.concatWith(apiManager.uploadImage(url));
        }
        return emptyImage
                .doOnNext(i -> {
                    // Only results with a url are kept, which filters out the blank seed.
                    if (!StringUtils.isEmpty(i.getUrl())) images.add(i);
                });
    }

    public Observable<Boolean> loadRecords(String classid, String studentid, boolean loadMore) {

        int page = 1;
        if (loadMore) {
            // loadMore requests the page after those held: 15 records give page 2.
            // Duplicates are skipped on merge.
            page = records.size() / 15 + 1;
        }
        return apiManager.getSchoolEvaluateEvents(classid, studentid, "", page)
                .doOnNext(list -> {
                    for (SCSchoolEvaluateEvent scSchoolEvaluateEvent : list) {
                        if (!records.contains(scSchoolEvaluateEvent)) records.add(scSchoolEvaluateEvent);
                    }
                    // Newest first.
                    Collections.sort(records, (o1, o2) -> Long.compare(o2.getCreatetime(), o1.getCreatetime()));
                })
                .map(list -> list.size() < 15);
    }

    /**
     * True for the trailing empty entry: with two picked urls the list holds three items, so index
     * 2 is last.
     */
    public boolean isLastIndex(int index) {
        return imageUrls.size() - 1 == index;
    }

    public void addImageUrls(List<String> urls) {
        // The empty entry is taken off first and put back after the merge, so new urls go before
        // it and it stays last; urls already present are skipped.
        imageUrls.remove(imageUrls.size() - 1);
        for (String url : urls) {
            if (!imageUrls.contains(url)) imageUrls.add(url);
        }
        imageUrls.add("");
    }

    /**
     * Uploads images first, waits for the last emission (all uploads done), then submits the appeal
     * with the gathered images; on success the record's appeal status becomes 0 and image state resets to the lone
     * "" entry.
     */
    public Observable<Object> submitAppeal(SCSchoolEvaluateEvent record, String description) {
        // takeLast(1) waits for the final upload, or the blank seed when there is none, so the
        // appeal is sent once with the full images list; a failed upload errors the chain before
        // any appeal is sent.
        return loadImages()
                .takeLast(1)
                .flatMap((Function<SCImage, ObservableSource<? extends Object>>) i -> apiManager.submitSchoolEvaluateAppeal(record.getRecordid(), description, images)
                        .doOnNext(s ->  {
                            record.setAppealstatus(0);
                            imageUrls.clear();
                            imageUrls.add("");
                            images.clear();
                        })
                );
    }

    /**
     * Callers pass the index of a picked url, not the trailing empty entry, which addImageUrls
     * removes as the last item.
     */
    public void removeImageUrl(int index) {
        imageUrls.remove(index);
    }
}
