/*
 * Decides at startup whether to skip ahead, using a stored boolean flag and the login state.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.SPHelper;

public class SplashViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    public SplashViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    public boolean isReadyToEnter() {
        boolean needClearCache = false;
        boolean enterMain = false;

        // On the first run the flag is unset, so this returns false even when logged in and sets
        // the flag; later runs return the login state.
        if (!SPHelper.getBoolean("smartclass.key.app.version", false)) {
            needClearCache = true;
        }

        if (apiManager.isLoggedIn() && !needClearCache) {
            // 已经登录
            enterMain = true;
        }

        if (needClearCache) {
            SPHelper.putBoolean("smartclass.key.app.version", true);
        }

        return enterMain;
    }
}
