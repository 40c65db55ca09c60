/*
 * Dagger factory for ClassEvaluateStatisticsStudentDetailDialogViewModel. Each get or newInstance
 * call asks the ApiManager provider for an instance and returns a new view model. create only
 * stores the provider in a new factory, so no view model is built until get is called.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateStatisticsStudentDetailDialogViewModel_Factory implements Factory<ClassEvaluateStatisticsStudentDetailDialogViewModel> {
  private final Provider<ApiManager> provider;

  public ClassEvaluateStatisticsStudentDetailDialogViewModel_Factory(
      Provider<ApiManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClassEvaluateStatisticsStudentDetailDialogViewModel get() {
    return newInstance(provider);
  }

  public static ClassEvaluateStatisticsStudentDetailDialogViewModel_Factory create(
      Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsStudentDetailDialogViewModel_Factory(provider);
  }

  public static ClassEvaluateStatisticsStudentDetailDialogViewModel newInstance(
      Provider<ApiManager> provider) {
    return new ClassEvaluateStatisticsStudentDetailDialogViewModel(provider.get());
  }
}
