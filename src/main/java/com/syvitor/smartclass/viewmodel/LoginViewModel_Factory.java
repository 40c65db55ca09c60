/*
 * Dagger factory for LoginViewModel: get() and newInstance build it around an ApiManager taken
 * from the provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public LoginViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static LoginViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new LoginViewModel_Factory(apiManagerProvider);
  }

  public static LoginViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    // LoginViewModel's constructor only stores the ApiManager, so nothing is requested here.
    return new LoginViewModel(apiManagerProvider.get());
  }
}
