/*
 * Dagger factory for SchoolEvaluateOperateRecordViewModel; get() delegates to newInstance, which
 * asks the provider for an ApiManager and constructs the view model with it.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateOperateRecordViewModel_Factory implements Factory<SchoolEvaluateOperateRecordViewModel> {
  /**
   * Held as a provider so an ApiManager is requested for each created instance, not once when the
   * factory is built.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateOperateRecordViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateOperateRecordViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateOperateRecordViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateOperateRecordViewModel_Factory(apiManagerProvider);
  }

  public static SchoolEvaluateOperateRecordViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateOperateRecordViewModel(apiManagerProvider.get());
  }
}
