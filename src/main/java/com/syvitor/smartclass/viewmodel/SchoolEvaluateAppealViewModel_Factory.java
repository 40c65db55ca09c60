package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SchoolEvaluateAppealViewModel instances, each built with the ApiManager the provider
 * returns at that time.
 */
public final class SchoolEvaluateAppealViewModel_Factory implements Factory<SchoolEvaluateAppealViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateAppealViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateAppealViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateAppealViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateAppealViewModel_Factory(apiManagerProvider);
  }

  /**
   * One provider lookup per created view model.
   */
  public static SchoolEvaluateAppealViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateAppealViewModel(apiManagerProvider.get());
  }
}
