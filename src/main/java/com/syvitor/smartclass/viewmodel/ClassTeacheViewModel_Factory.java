/*
 * Gives Dagger ClassTeacheViewModel instances, built from a Provider of ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassTeacheViewModel_Factory implements Factory<ClassTeacheViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassTeacheViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassTeacheViewModel get() {
    // Returns a new view model on every call; newInstance asks the provider for an ApiManager each
    // time.
    return newInstance(apiManagerProvider);
  }

  public static ClassTeacheViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassTeacheViewModel_Factory(apiManagerProvider);
  }

  public static ClassTeacheViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassTeacheViewModel(apiManagerProvider.get());
  }
}
