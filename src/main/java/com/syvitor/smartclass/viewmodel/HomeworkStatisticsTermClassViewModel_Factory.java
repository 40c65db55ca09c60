/*
 * Dagger factory for HomeworkStatisticsTermClassViewModel that builds each instance from the
 * ApiManager returned by its provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkStatisticsTermClassViewModel_Factory implements Factory<HomeworkStatisticsTermClassViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkStatisticsTermClassViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkStatisticsTermClassViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkStatisticsTermClassViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkStatisticsTermClassViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkStatisticsTermClassViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // The new view model starts with an empty statistics list until loadStatistics emits.
    return new HomeworkStatisticsTermClassViewModel(apiManagerProvider.get());
  }
}
