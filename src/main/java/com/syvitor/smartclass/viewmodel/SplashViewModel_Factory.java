/*
 * Dagger factory for SplashViewModel; get() calls newInstance, which asks the provider for an
 * ApiManager and builds the view model with it.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Kept as a provider so the ApiManager is obtained per creation, not at factory construction.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public SplashViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SplashViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new SplashViewModel_Factory(apiManagerProvider);
  }

  public static SplashViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SplashViewModel(apiManagerProvider.get());
  }
}
