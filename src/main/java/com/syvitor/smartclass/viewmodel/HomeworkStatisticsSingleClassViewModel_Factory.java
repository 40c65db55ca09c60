/*
 * Dagger factory for HomeworkStatisticsSingleClassViewModel that fetches an ApiManager from its
 * provider each time get() or newInstance builds an instance.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkStatisticsSingleClassViewModel_Factory implements Factory<HomeworkStatisticsSingleClassViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkStatisticsSingleClassViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkStatisticsSingleClassViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkStatisticsSingleClassViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkStatisticsSingleClassViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkStatisticsSingleClassViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // Construction only stores the ApiManager and creates an empty list; nothing is loaded until
    // loadStatistics is called.
    return new HomeworkStatisticsSingleClassViewModel(apiManagerProvider.get());
  }
}
