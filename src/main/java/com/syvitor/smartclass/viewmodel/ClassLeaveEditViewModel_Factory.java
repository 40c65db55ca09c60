/*
 * Gives Dagger a way to build ClassLeaveEditViewModel from a Provider of ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLeaveEditViewModel_Factory implements Factory<ClassLeaveEditViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassLeaveEditViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassLeaveEditViewModel get() {
    // Builds a new view model on every call; newInstance reads the provider once per call and
    // passes the ApiManager it gets to the constructor.
    return newInstance(apiManagerProvider);
  }

  public static ClassLeaveEditViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveEditViewModel_Factory(apiManagerProvider);
  }

  public static ClassLeaveEditViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveEditViewModel(apiManagerProvider.get());
  }
}
