/*
 * Handles login, either plain or with a school id and status, and password changes through the
 * Api. Both login calls map the response to an SCUser with ApiResponseMapper.create() and emit it,
 * while changePassword only completes or fails. The injected Api is the only state.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.model.SCUser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import lombok.NonNull;

public class UserRepository extends BaseRepository {

    private final Api api;

    @Inject
    public UserRepository(Api api) {
        this.api = api;
    }


    public Observable<SCUser> login(@NonNull String account, @NonNull String password) {
        return api.login(account, password)
                .map(ApiResponseMapper.create())
                .doOnNext(new Consumer<SCUser>() {
                    @Override
                    public void accept(SCUser scUser) throws Exception {

                    }
                });
    }



    /**
     * loginWithSchool calls the Api's loginV2 and passes schoolId and status along with the
     * credentials.
     */
    public Observable<SCUser> loginWithSchool(@NonNull String account,@NonNull String password,@NonNull String schoolId, int status) {
    return api.loginV2(account, password,schoolId, status)
                .map(ApiResponseMapper.create())
                .doOnNext(new Consumer<SCUser>() {
                    @Override
                    public void accept(SCUser scUser) throws Exception {
                    }
                });
    }

    /**
     * No parameter is annotated, so null values reach the Api call as they are.
     */
    public Completable changePassword(String phone, String oldPassword, String newPassword, String checkPassword) {
        return api.changePassword(phone, oldPassword, newPassword, checkPassword)
                .flatMapCompletable(ApiResponseMapper.createCompletable());
    }
}
