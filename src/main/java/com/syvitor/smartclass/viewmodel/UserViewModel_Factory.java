/*
 * Builds UserViewModel for Dagger, one new instance per get(). Its constructor only stores the
 * ApiManager and makes an empty role list, so the roles are read later, on first use.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public UserViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static UserViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new UserViewModel_Factory(apiManagerProvider);
  }

  public static UserViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new UserViewModel(apiManagerProvider.get());
  }
}
