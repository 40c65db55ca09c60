/*
 * Dagger factory for MainViewModel that builds each instance through newInstance, taking an
 * ApiManager from the stored provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public MainViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static MainViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new MainViewModel_Factory(apiManagerProvider);
  }

  public static MainViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    // Each call asks the provider for an ApiManager before the constructor runs.
    return new MainViewModel(apiManagerProvider.get());
  }
}
