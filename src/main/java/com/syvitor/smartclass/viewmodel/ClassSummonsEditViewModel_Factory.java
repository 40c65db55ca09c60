/*
 * Lets Dagger build ClassSummonsEditViewModel from a Provider of ApiManager kept in a final field.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassSummonsEditViewModel_Factory implements Factory<ClassSummonsEditViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassSummonsEditViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassSummonsEditViewModel get() {
    // Each get() makes a new view model via newInstance, which asks the provider for an ApiManager
    // on every call.
    return newInstance(apiManagerProvider);
  }

  public static ClassSummonsEditViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassSummonsEditViewModel_Factory(apiManagerProvider);
  }

  public static ClassSummonsEditViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassSummonsEditViewModel(apiManagerProvider.get());
  }
}
