/*
 * Extends BaseViewModel with no fields; its constructor keeps nothing.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

public class ClassLeaveApprovalViewModel extends BaseViewModel {


    public ClassLeaveApprovalViewModel(ApiManager apiManager) {

    }
}
