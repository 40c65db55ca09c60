/*
 * Creates ClassManageViewModel instances for Dagger from a stored Provider of ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassManageViewModel_Factory implements Factory<ClassManageViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassManageViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassManageViewModel get() {
    // Each call returns a new view model; newInstance asks the provider for an ApiManager every
    // time and hands it to the constructor.
    return newInstance(apiManagerProvider);
  }

  public static ClassManageViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassManageViewModel_Factory(apiManagerProvider);
  }

  public static ClassManageViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassManageViewModel(apiManagerProvider.get());
  }
}
