/*
 * Dagger factory for HomeworkStatisticsSingleViewModel: get() delegates to newInstance, which
 * builds the view model around an ApiManager from the provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkStatisticsSingleViewModel_Factory implements Factory<HomeworkStatisticsSingleViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkStatisticsSingleViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkStatisticsSingleViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkStatisticsSingleViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkStatisticsSingleViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkStatisticsSingleViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // Class roles are fetched inside the constructor, so they are loaded as soon as the factory
    // returns.
    return new HomeworkStatisticsSingleViewModel(apiManagerProvider.get());
  }
}
