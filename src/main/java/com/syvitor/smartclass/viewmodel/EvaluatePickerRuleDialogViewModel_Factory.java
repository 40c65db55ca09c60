/*
 * Dagger factory for EvaluatePickerRuleDialogViewModel. It keeps the ApiManager provider, and
 * get() passes it to newInstance, which resolves an ApiManager and builds a new view model on
 * every call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluatePickerRuleDialogViewModel_Factory
    implements Factory<EvaluatePickerRuleDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public EvaluatePickerRuleDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EvaluatePickerRuleDialogViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static EvaluatePickerRuleDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new EvaluatePickerRuleDialogViewModel_Factory(apiManagerProvider);
  }

  public static EvaluatePickerRuleDialogViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new EvaluatePickerRuleDialogViewModel(apiManagerProvider.get());
  }
}
