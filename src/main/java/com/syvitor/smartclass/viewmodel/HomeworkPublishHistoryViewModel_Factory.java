/*
 * Dagger factory that produces HomeworkPublishHistoryViewModel instances; get() delegates to the
 * static newInstance, which reads one ApiManager from the provider and passes it to the
 * constructor. create only wraps a provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkPublishHistoryViewModel_Factory implements Factory<HomeworkPublishHistoryViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkPublishHistoryViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkPublishHistoryViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkPublishHistoryViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkPublishHistoryViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkPublishHistoryViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    // The provider is queried on every construction, so which ApiManager each view model shares is
    // decided by the provider's binding.
    return new HomeworkPublishHistoryViewModel(apiManagerProvider.get());
  }
}
