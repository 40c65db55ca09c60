/*
 * Dagger factory for ClassHomeViewModel. create wraps an ApiManager provider, and get or
 * newInstance builds a new view model from whatever the provider's get returns.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassHomeViewModel_Factory implements Factory<ClassHomeViewModel> {
  private final Provider<ApiManager> provider;

  public ClassHomeViewModel_Factory(Provider<ApiManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClassHomeViewModel get() {
    return newInstance(provider);
  }

  public static ClassHomeViewModel_Factory create(Provider<ApiManager> provider) {
    return new ClassHomeViewModel_Factory(provider);
  }

  public static ClassHomeViewModel newInstance(Provider<ApiManager> provider) {
    return new ClassHomeViewModel(provider.get());
  }
}
