/*
 * Dagger factory that builds a new RegisterWorkQualityDialogViewModel on each get(), with an
 * ApiManager fetched from the provider at call time.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterWorkQualityDialogViewModel_Factory implements Factory<RegisterWorkQualityDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public RegisterWorkQualityDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public RegisterWorkQualityDialogViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static RegisterWorkQualityDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new RegisterWorkQualityDialogViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() delegates here, so every view model is built the same way and gets a fresh provider
   * lookup.
   */
  public static RegisterWorkQualityDialogViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new RegisterWorkQualityDialogViewModel(apiManagerProvider.get());
  }
}
