/*
 * Dagger factory that creates a new SchoolEvaluateClassDetailUserViewModel on each get(),
 * resolving ApiManager from the provider at call time.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateClassDetailUserViewModel_Factory implements Factory<SchoolEvaluateClassDetailUserViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateClassDetailUserViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateClassDetailUserViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateClassDetailUserViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateClassDetailUserViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() goes through here; since the constructor reads class roles, each build sees the roles
   * ApiManager holds at that moment.
   */
  public static SchoolEvaluateClassDetailUserViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateClassDetailUserViewModel(apiManagerProvider.get());
  }
}
