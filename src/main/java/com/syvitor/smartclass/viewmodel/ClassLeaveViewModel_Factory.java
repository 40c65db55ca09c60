/*
 * Lets Dagger create ClassLeaveViewModel, drawing the ApiManager from a stored Provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLeaveViewModel_Factory implements Factory<ClassLeaveViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassLeaveViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassLeaveViewModel get() {
    // Every get() goes through newInstance, which pulls an ApiManager from the provider on each
    // call and wraps it in a new view model.
    return newInstance(apiManagerProvider);
  }

  public static ClassLeaveViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveViewModel_Factory(apiManagerProvider);
  }

  public static ClassLeaveViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveViewModel(apiManagerProvider.get());
  }
}
