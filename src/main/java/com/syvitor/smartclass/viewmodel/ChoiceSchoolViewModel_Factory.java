/*
 * Dagger factory for ChoiceSchoolViewModel. It keeps the ApiManager provider passed in at
 * construction, and get hands that provider to the static newInstance, which pulls one ApiManager
 * and calls the constructor. The static create wraps a provider in a new factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceSchoolViewModel_Factory implements Factory<ChoiceSchoolViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ChoiceSchoolViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ChoiceSchoolViewModel get() {
    // Each call builds a new view model; the factory caches none.
    return newInstance(apiManagerProvider);
  }

  public static ChoiceSchoolViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ChoiceSchoolViewModel_Factory(apiManagerProvider);
  }

  public static ChoiceSchoolViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ChoiceSchoolViewModel(apiManagerProvider.get());
  }
}
