/*
 * Dagger factory for HomeworkPushishViewModel: get() calls newInstance, which takes one ApiManager
 * from the stored provider and passes it to the constructor.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkPushishViewModel_Factory implements Factory<HomeworkPushishViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkPushishViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkPushishViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkPushishViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new HomeworkPushishViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkPushishViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    // The constructor loads class roles immediately, so that ApiManager call runs whenever this
    // factory builds an instance.
    return new HomeworkPushishViewModel(apiManagerProvider.get());
  }
}
