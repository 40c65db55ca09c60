/*
 * Signs a user in through ApiManager and, on success, remembers the account and password in shared
 * preferences under keys specific to the school. The getters read those entries back for a given
 * school id.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCUser;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import lombok.NonNull;

public class LoginViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    public LoginViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    public String getSavedAccount(String schoolId){
        // The key gets a ".schoolId" suffix only when schoolId is non-empty. Example: "12" reads
        // "smartclass.key.loginaccount.12", and "" reads the base key.
        return SPHelper.getString("smartclass.key.loginaccount" + (!StringUtils.isEmpty(schoolId) ? "."+schoolId : schoolId), "");
    }

    public String getSavedPassword(String schoolId){
        String pwdBase64 = SPHelper.getString("smartclass.key.loginpassword" + (!StringUtils.isEmpty(schoolId) ? "."+schoolId : schoolId), "");
        if(!StringUtils.isEmpty(pwdBase64)){
            // Reverses the string and then Base64-decodes it, which undoes the encoding written by
            // login.
            pwdBase64 = StringUtils.reverse(pwdBase64);
            return new String(EncodeUtils.base64Decode(pwdBase64));
        }

        return pwdBase64;
    }

    public Observable<SCUser> login(@NonNull String account, @NonNull String password, @NonNull String schoolId){


        // Each null argument throws before any request is made, naming the argument.
        if(account == null){
            throw new NullPointerException("account");
        }

        if (password == null) {
            throw new NullPointerException("password");
        }

        if (schoolId == null) {
            throw new NullPointerException("schoolId");
        }

        LoggerHelper.logMessage("登录信息学校ID------   " + schoolId);

        String psd = EncryptUtils.encryptMD5ToString(password);
        // The server receives characters 8 to 23 of the lowercased MD5 hex digest, 16 characters
        // in total, not the raw password.
        psd = psd.substring(8, 24).toLowerCase();


        Observable<SCUser> loginObs = apiManager.login(account, psd, schoolId, 1);
        // An empty school id replaces the school login with an account-only login.
        if(StringUtils.isEmpty(schoolId)){
            loginObs = apiManager.loginByAccount(account, psd);
        }

        return loginObs.doOnNext(user -> {
            String scoolIdTmp = schoolId;
            Logger.d("登录用户信息"+ user.toString());
            // The password is Base64-encoded and then reversed; the key suffix follows the same
            // rule as the getters, so the same school id reads the entry back.
            String realPwd = StringUtils.reverse(EncodeUtils.base64Encode2String(password.getBytes()));
            scoolIdTmp = StringUtils.isEmpty(scoolIdTmp) ? scoolIdTmp : ("."+ scoolIdTmp);
            SPHelper.putString("smartclass.key.loginaccount" + scoolIdTmp, account);
            SPHelper.putString("smartclass.key.loginpassword" + scoolIdTmp, realPwd);
        });
    }

}
