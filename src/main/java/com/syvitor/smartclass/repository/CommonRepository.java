/*
 * Sends feedback, uploads files and searches schools through the Api, and ApiResponseMapper turns
 * each reply into a typed model or a String. Both upload methods wrap the local file the same way,
 * as a multipart part named "filedata". They differ only in the Api call they make and the model
 * they return.
 */
package com.syvitor.smartclass.repository;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCResponseFile;
import com.syvitor.smartclass.model.SCSchool;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonRepository extends BaseRepository {
    private final Api api;

    public CommonRepository(Api api) {
        this.api = api;
    }

    public Observable<String> submitFeedback(@NonNull String content, @NonNull String contact, String picIds, String attachmentId) {
        return api.feedback(content, contact, picIds, attachmentId).map(ApiResponseMapper.createEmpty());
    }

    public Observable<SCImage> uploadImage(@NonNull String filePath) {
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // path fails during the request, not here.
        RequestBody postBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part carries only the file's own name; for example, "/sdcard/a.jpg" is sent as
        // "a.jpg".
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("filedata", file.getName(), postBodyFile);


        return api.uploadFile(partFile).map(ApiResponseMapper.create());
    }

    public Observable<SCResponseFile> uploadFile(@NonNull String filePath) {
        File file = new File(filePath);
        RequestBody postBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part partFile = MultipartBody.Part.createFormData("filedata", file.getName(), postBodyFile);


        return api.uploadFiles(partFile).map(ApiResponseMapper.create());
    }

    public Observable<List<SCSchool>> searchSchools(String keyword) {
        return api.searchSchool(keyword).map(ApiResponseMapper.create());
    }
}
