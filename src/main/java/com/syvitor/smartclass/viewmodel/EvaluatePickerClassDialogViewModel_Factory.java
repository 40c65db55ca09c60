/*
 * Dagger factory for EvaluatePickerClassDialogViewModel. It stores the ApiManager provider, and
 * get() hands that provider to newInstance, which resolves an ApiManager and builds a new view
 * model on each call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluatePickerClassDialogViewModel_Factory
    implements Factory<EvaluatePickerClassDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public EvaluatePickerClassDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EvaluatePickerClassDialogViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static EvaluatePickerClassDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new EvaluatePickerClassDialogViewModel_Factory(apiManagerProvider);
  }

  public static EvaluatePickerClassDialogViewModel newInstance(Provider<ApiManager> apiManager) {
    return new EvaluatePickerClassDialogViewModel(apiManager.get());
  }
}
