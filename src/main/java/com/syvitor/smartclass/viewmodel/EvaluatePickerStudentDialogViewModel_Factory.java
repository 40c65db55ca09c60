/*
 * Dagger factory for EvaluatePickerStudentDialogViewModel. It keeps the ApiManager provider, and
 * get() passes it to newInstance, which resolves an ApiManager and builds a new view model on
 * every call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluatePickerStudentDialogViewModel_Factory
    implements Factory<EvaluatePickerStudentDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public EvaluatePickerStudentDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EvaluatePickerStudentDialogViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static EvaluatePickerStudentDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new EvaluatePickerStudentDialogViewModel_Factory(apiManagerProvider);
  }

  public static EvaluatePickerStudentDialogViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new EvaluatePickerStudentDialogViewModel(apiManagerProvider.get());
  }
}
