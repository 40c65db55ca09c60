/*
 * Dagger factory that builds ClassEvaluateStatisticsClassViewModel from a provided ApiManager. get
 * and the static newInstance each create a new view model on every call, asking the provider for
 * an ApiManager each time, while create only wraps the provider in a new factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateStatisticsClassViewModel_Factory implements Factory<ClassEvaluateStatisticsClassViewModel> {
  private final Provider<ApiManager> provider;

  public ClassEvaluateStatisticsClassViewModel_Factory(Provider<ApiManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClassEvaluateStatisticsClassViewModel get() {
    return newInstance(provider);
  }

  public static ClassEvaluateStatisticsClassViewModel_Factory create(Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsClassViewModel_Factory(provider);
  }

  public static ClassEvaluateStatisticsClassViewModel newInstance(
      Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsClassViewModel(provider.get());
  }
}
