/*
 * Dagger factory for HomeworkCollectionHistoryViewModel. It keeps the ApiManager provider, and
 * get() passes it to newInstance, which resolves an ApiManager and builds a new view model on
 * every call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkCollectionHistoryViewModel_Factory
    implements Factory<HomeworkCollectionHistoryViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkCollectionHistoryViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkCollectionHistoryViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static HomeworkCollectionHistoryViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkCollectionHistoryViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkCollectionHistoryViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkCollectionHistoryViewModel(apiManagerProvider.get());
  }
}
