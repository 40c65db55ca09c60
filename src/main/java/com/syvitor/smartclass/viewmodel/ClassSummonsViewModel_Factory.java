/*
 * Creates ClassSummonsViewModel instances for Dagger from a stored Provider of ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassSummonsViewModel_Factory implements Factory<ClassSummonsViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassSummonsViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassSummonsViewModel get() {
    // Each call builds a new view model; newInstance reads the provider once per call and passes
    // the result to the constructor.
    return newInstance(apiManagerProvider);
  }

  public static ClassSummonsViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassSummonsViewModel_Factory(apiManagerProvider);
  }

  public static ClassSummonsViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassSummonsViewModel(apiManagerProvider.get());
  }
}
