/*
 * Dagger factory for ClassEvaluateAppealViewModel. It stores the ApiManager provider it receives,
 * and get passes that provider to the static newInstance, which pulls one ApiManager and
 * constructs the view model. The static create is the way to wrap a provider in a factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateAppealViewModel_Factory implements Factory<ClassEvaluateAppealViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluateAppealViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluateAppealViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluateAppealViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateAppealViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluateAppealViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateAppealViewModel(apiManagerProvider.get());
  }
}
