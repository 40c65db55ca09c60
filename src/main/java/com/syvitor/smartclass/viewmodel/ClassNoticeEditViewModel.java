/*
 * Holds the state of a notice form: the class roles the user can tick, the picked image paths
 * ending with an empty add-button placeholder, and the images already uploaded. Class roles are
 * read once, synchronously, when the view model is built. submitNotice uploads each non-empty path
 * in turn, then publishes the notice to each ticked role's class id together with the uploaded
 * images. On success it clears the images back to a lone placeholder, while the role ticks stay as
 * they were.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCImage;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassNoticeEditViewModel extends BaseViewModel {

    private List<SCClassRole> classRoles;

    // 待上传的图片地址，末尾为添加按钮的空占位项
    private List<String> imageUrls;

    // 已上传至服务器的图片
    private List<SCImage> uploadedImages;

    private final ApiManager apiManager;

    public ClassNoticeEditViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        classRoles = new ArrayList<>();
        imageUrls = new ArrayList<>();
        uploadedImages = new ArrayList<>();
        imageUrls.add("");
        // Runs in the constructor, so building the view model calls ApiManager.getClassRoles
        // directly and uses its returned list.
        loadClassRoles();
    }

    private void loadClassRoles() {
        List<SCClassRole> classRoleList = apiManager.getClassRoles();
        classRoles.addAll(classRoleList);
    }

    private Observable<SCImage> uploadImages() {
        // Clears uploadedImages on subscription and emits one empty SCImage, so takeLast(1) always
        // has an item even when there is nothing to upload. The empty url keeps that item out of
        // uploadedImages.
        Observable<SCImage> observable = Observable.create(emitter -> {
            uploadedImages.clear();
            emitter.onNext(new SCImage());
            emitter.onComplete();
        });
        for (String imageUrl : imageUrls) {
            if (StringUtils.isEmpty(imageUrl)) {
                continue;
            }
            Observable<SCImage> image = apiManager.uploadImage(imageUrl);
            // Uploads run in list order; a failed upload errors the stream, and the notice is then
            // not published.
            observable = observable.concatWith(image);
        }
        return observable.doOnNext(i -> {
            if (!StringUtils.isEmpty(i.getUrl())) {
                uploadedImages.add(i);
            }
        });
    }

    public List<SCClassRole> getClassRoles() {
        return classRoles;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void toggleClassRole(int position) {
        // Flips the tick on the role object held in classRoles, so getClassRoles shows the change
        // at once.
        SCClassRole role = classRoles.get(position);
        role.setCheck(!role.isCheck());
    }

    public void addImageUrls(List<String> fileNames) {
        // Needs the trailing placeholder to be present; new paths go before it, and duplicates are
        // skipped.
        imageUrls.remove(imageUrls.size() - 1);
        for (String fileName : fileNames) {
            if (!imageUrls.contains(fileName)) {
                imageUrls.add(fileName);
            }
        }
        imageUrls.add("");
    }

    public boolean isAddPosition(int position) {
        return imageUrls.size() - 1 == position;
    }

    public boolean hasCheckedRole() {
        boolean hasCheckedList = false;
        for (SCClassRole list : classRoles) {
            if (list.isCheck()) {
                hasCheckedList = true;
                break;
            }
        }
        return hasCheckedList;
    }

    public void removeImageUrl(int position) {
        imageUrls.remove(position);
    }

    public Observable<Object> submitNotice(String title, String content, String noticeType) {
        return uploadImages()
                .takeLast(1)
                .flatMap(i -> {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (SCClassRole role: classRoles) {
                        // Only ticked roles are sent, each as a one-entry map of classid.
                        if (!role.isCheck()) {
                            continue;
                        }
                        Map<String, String> map = new HashMap<>(1);
                        map.put("classid", role.getClassid());
                        list.add(map);
                    }
                    return apiManager.publishClassNotice(list, title, content, uploadedImages, noticeType)
                            .doOnNext(n -> {
                                uploadedImages.clear();
                                imageUrls.clear();
                                imageUrls.add("");
                            });
                });
    }

}
