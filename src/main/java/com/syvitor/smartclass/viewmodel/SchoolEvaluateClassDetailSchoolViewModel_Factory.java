/*
 * Dagger factory that makes a new SchoolEvaluateClassDetailSchoolViewModel on each get(), taking
 * its ApiManager from the provider at that moment.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateClassDetailSchoolViewModel_Factory implements Factory<SchoolEvaluateClassDetailSchoolViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateClassDetailSchoolViewModel_Factory(
      Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateClassDetailSchoolViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateClassDetailSchoolViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateClassDetailSchoolViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() delegates here, so the provider is queried once for every view model built, never at
   * factory creation.
   */
  public static SchoolEvaluateClassDetailSchoolViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateClassDetailSchoolViewModel(apiManagerProvider.get());
  }
}
