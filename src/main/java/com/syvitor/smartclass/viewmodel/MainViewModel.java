/*
 * Holds the main screen's state: picked image paths that always end in an empty placeholder slot,
 * the images uploaded from them, and loaded system content. Publishing uploads each non-empty path
 * in list order, gathers the results into images, then submits the feedback with them and resets
 * both lists. A password change sends hashed values and, only on success, stores the new password
 * locally under a per-school key.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCUser;
import com.syvitor.smartclass.model.SystemContent;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    private List<String> imageUrls;

    private List<SCImage> images;

    private List<SystemContent> systemContents;

    public MainViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        systemContents = new ArrayList<>();
        imageUrls = new ArrayList<>();
        images = new ArrayList<>();

        // The trailing empty entry is the placeholder slot that isLastImageItem and addImageUrls
        // expect to stay last.
        imageUrls.add("");
    }

    private Observable<SCImage> fetchImages(){
        Observable<SCImage> mixedObs = Observable.create(emitter -> {
            // A retry after a failed submit uploads again, so the earlier round's images go.
            images.clear();
            // An empty image seeds the chain so it emits even when nothing is uploaded; its empty
            // URL keeps it out of images.
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });

        for (String imageUrl : imageUrls) {
            if(!StringUtils.isEmpty(imageUrl)){
                // concatWith runs the uploads one after another, in list order.
                mixedObs = mixedObs.concatWith(apiManager.uploadImage(imageUrl));
            }
        }

        return mixedObs.doOnNext(scImage -> {
            if(!StringUtils.isEmpty(scImage.getUrl())){
                images.add(scImage);
            }
        });
    }

    public SCUser getCurrentUser(){
        return apiManager.getCurrentUser();
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<SystemContent> getSystemContents() {
        return systemContents;
    }

    public void addImageUrls(List<String> imgUrls){
        // Drops the placeholder so new paths go before it, then re-adds it; for example ["a",""]
        // plus ["a","b"] gives ["a","b",""].
        this.imageUrls.remove(imageUrls.size() - 1);
        for (String urlItem : imgUrls) {
            if(!imageUrls.contains(urlItem)){
                imageUrls.add(urlItem);
            }
        }
        imageUrls.add("");
    }

    public void removeImageUrl(int pos){
        this.imageUrls.remove(pos);
    }

    public Observable<Boolean> loadSystemContents(){
        return apiManager.getSystemContents().doOnNext(scContents -> {
            systemContents.clear();
            systemContents.addAll(scContents);
        }).map(scContents -> {
            // Callers only get a signal per emission; the content itself is read through
            // getSystemContents.
            return false;
        });
    }

    public String getAvatar(){
        return apiManager.getAvatar();
    }

    public void clearLoginUser(){
        apiManager.clearLoginUser();
    }


    public Completable changePassword(String account, String psdNew){
        String newPsd = EncryptUtils.encryptMD5ToString(psdNew);
        // Keeps the middle 16 of the 32 hex characters of the MD5 digest, lowercased.
        newPsd = newPsd.substring(8, 24).toLowerCase();

        account = EncryptUtils.encryptMD5ToString(account);
        account = account.substring(8, 24).toLowerCase();

        // Kept under the same per-school key the login form reads its remembered password from.
        String schoolId = getCurrentUser().getSchool() == null ? "" : getCurrentUser().getSchool().getSchoolid();
        // For example, school id "s1" gives "smartclass.key.loginpassword.s1"; with no school id
        // the base key is used.
        String key = "smartclass.key.loginpassword" + (StringUtils.isEmpty(schoolId) ? "" : "." + schoolId);
        return apiManager.changePassword(account, newPsd).doOnComplete(() -> {
            SPHelper.putString(key, StringUtils.reverse(EncodeUtils.base64Encode2String(psdNew.getBytes())));
        });
    }

    public boolean isLastImageItem(int pos){
        return imageUrls.size() - 1 == pos;
    }

    public Observable<Object> publishWithImages(String text){
        // takeLast(1) waits until every upload has finished, so images is complete before the
        // submit starts.
        return fetchImages().takeLast(1).flatMap(scImage -> {
            return apiManager.submitFeedback(text, "", images).doOnNext(gradeId -> {
                imageUrls.clear();
                imageUrls.add("");

                images.clear();
            });
        });
    }
}
