/*
 * Dagger factory for HomeworkStatisticsTermViewModel; newInstance reads one ApiManager from the
 * provider for each instance it builds.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkStatisticsTermViewModel_Factory implements Factory<HomeworkStatisticsTermViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkStatisticsTermViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkStatisticsTermViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static HomeworkStatisticsTermViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkStatisticsTermViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkStatisticsTermViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // Construction triggers refreshClassRoles, so class roles are loaded synchronously here.
    return new HomeworkStatisticsTermViewModel(apiManagerProvider.get());
  }
}
