/*
 * Dagger factory for ClassEvaluateHonorVerifyViewModel. It stores the ApiManager provider given at
 * construction, and get passes it to the static newInstance, which pulls one ApiManager and calls
 * the constructor. The static create wraps a provider in a new factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateHonorVerifyViewModel_Factory implements Factory<ClassEvaluateHonorVerifyViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluateHonorVerifyViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluateHonorVerifyViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluateHonorVerifyViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateHonorVerifyViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluateHonorVerifyViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateHonorVerifyViewModel(apiManagerProvider.get());
  }
}
