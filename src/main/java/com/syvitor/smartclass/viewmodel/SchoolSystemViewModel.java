/*
 * A view model with no fields or methods of its own beyond BaseViewModel.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import java.util.ArrayList;

public class SchoolSystemViewModel extends BaseViewModel {

    public SchoolSystemViewModel(ApiManager apiManager) {
        new ArrayList<>();
    }
}
