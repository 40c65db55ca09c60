/*
 * Dagger factory for SchoolEvaluateOperateEditViewModel; get() delegates to newInstance, which
 * asks the provider for an ApiManager and constructs a new view model with it, so each call yields
 * a separate form state.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateOperateEditViewModel_Factory implements Factory<SchoolEvaluateOperateEditViewModel> {
  /**
   * Kept as a provider so the ApiManager is obtained per created instance rather than when the
   * factory is built.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateOperateEditViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateOperateEditViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateOperateEditViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateOperateEditViewModel_Factory(apiManagerProvider);
  }

  public static SchoolEvaluateOperateEditViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateOperateEditViewModel(apiManagerProvider.get());
  }
}
