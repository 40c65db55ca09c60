/*
 * A view model with no fields or methods beyond a constructor that takes an ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

public class ClassManageViewModel extends BaseViewModel {

    public ClassManageViewModel(ApiManager apiManager) {

    }
}
