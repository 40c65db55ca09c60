/*
 * Dagger factory that creates ClassEvaluateStatisticsStudentViewModel instances. newInstance pulls
 * an ApiManager from the provider and builds a new view model, and get delegates to it for every
 * request. create returns a factory holding the given provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateStatisticsStudentViewModel_Factory implements Factory<ClassEvaluateStatisticsStudentViewModel> {
  private final Provider<ApiManager> provider;

  public ClassEvaluateStatisticsStudentViewModel_Factory(Provider<ApiManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClassEvaluateStatisticsStudentViewModel get() {
    return newInstance(provider);
  }

  public static ClassEvaluateStatisticsStudentViewModel_Factory create(
      Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsStudentViewModel_Factory(provider);
  }

  public static ClassEvaluateStatisticsStudentViewModel newInstance(
      Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsStudentViewModel(provider.get());
  }
}
