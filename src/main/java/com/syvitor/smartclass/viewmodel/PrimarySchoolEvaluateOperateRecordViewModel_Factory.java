/*
 * Dagger factory that builds a fresh PrimarySchoolEvaluateOperateRecordViewModel on every get(),
 * asking the provider for an ApiManager at that moment.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimarySchoolEvaluateOperateRecordViewModel_Factory implements Factory<PrimarySchoolEvaluateOperateRecordViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public PrimarySchoolEvaluateOperateRecordViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public PrimarySchoolEvaluateOperateRecordViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static PrimarySchoolEvaluateOperateRecordViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new PrimarySchoolEvaluateOperateRecordViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() delegates here, so the provider is read once per view model built and never when the
   * factory is created.
   */
  public static PrimarySchoolEvaluateOperateRecordViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new PrimarySchoolEvaluateOperateRecordViewModel(apiManagerProvider.get());
  }
}
