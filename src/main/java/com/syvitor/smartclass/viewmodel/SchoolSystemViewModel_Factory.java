/*
 * Dagger factory for SchoolSystemViewModel; get() calls newInstance, which asks the provider for
 * an ApiManager and passes it to the view model's constructor.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolSystemViewModel_Factory implements Factory<SchoolSystemViewModel> {
  /**
   * Stored as a provider so the ApiManager is requested only when a view model is created.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolSystemViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolSystemViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolSystemViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new SchoolSystemViewModel_Factory(apiManagerProvider);
  }

  public static SchoolSystemViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SchoolSystemViewModel(apiManagerProvider.get());
  }
}
