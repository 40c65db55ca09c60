/*
 * Dagger factory for SchoolHomeViewModel; get() calls newInstance, which asks the provider for an
 * ApiManager and builds a new view model around it.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolHomeViewModel_Factory implements Factory<SchoolHomeViewModel> {
  /**
   * A provider rather than an instance, so the ApiManager is fetched at each creation.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolHomeViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolHomeViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolHomeViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new SchoolHomeViewModel_Factory(apiManagerProvider);
  }

  public static SchoolHomeViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SchoolHomeViewModel(apiManagerProvider.get());
  }
}
