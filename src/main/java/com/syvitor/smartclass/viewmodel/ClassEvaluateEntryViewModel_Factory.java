/*
 * Dagger factory for ClassEvaluateEntryViewModel. It keeps the ApiManager provider from its
 * constructor, and get hands it to the static newInstance, which pulls one ApiManager and builds
 * the view model. The static create wraps a provider in a factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateEntryViewModel_Factory implements Factory<ClassEvaluateEntryViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluateEntryViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluateEntryViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluateEntryViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluateEntryViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryViewModel(apiManagerProvider.get());
  }
}
