/*
 * Dagger factory for HomeworkExcellentHistoryViewModel. It keeps the ApiManager provider, and
 * get() passes it to newInstance, which resolves an ApiManager and builds a new view model on
 * every call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkExcellentHistoryViewModel_Factory
    implements Factory<HomeworkExcellentHistoryViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkExcellentHistoryViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkExcellentHistoryViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static HomeworkExcellentHistoryViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkExcellentHistoryViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkExcellentHistoryViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkExcellentHistoryViewModel(apiManagerProvider.get());
  }
}
