/*
 * Dagger factory that builds SchoolEvaluateDeductionDetailDialogViewModel instances, each
 * constructed with an ApiManager taken from the injected provider at the moment the view model is
 * created.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateDeductionDetailDialogViewModel_Factory implements Factory<SchoolEvaluateDeductionDetailDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SchoolEvaluateDeductionDetailDialogViewModel_Factory(
      Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SchoolEvaluateDeductionDetailDialogViewModel get() {
    // Every get() call builds a new view model, and newInstance is where the provider is asked for
    // the ApiManager.
    return newInstance(apiManagerProvider);
  }

  public static SchoolEvaluateDeductionDetailDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SchoolEvaluateDeductionDetailDialogViewModel_Factory(apiManagerProvider);
  }

  public static SchoolEvaluateDeductionDetailDialogViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // The provider is read here, on each creation, not when the factory itself is constructed.
    return new SchoolEvaluateDeductionDetailDialogViewModel(apiManagerProvider.get());
  }
}
