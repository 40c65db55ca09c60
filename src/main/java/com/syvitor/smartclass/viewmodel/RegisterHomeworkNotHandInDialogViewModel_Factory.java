/*
 * Dagger factory that creates a new RegisterHomeworkNotHandInDialogViewModel on each get(),
 * pulling its ApiManager from the provider at call time.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterHomeworkNotHandInDialogViewModel_Factory implements Factory<RegisterHomeworkNotHandInDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public RegisterHomeworkNotHandInDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public RegisterHomeworkNotHandInDialogViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static RegisterHomeworkNotHandInDialogViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new RegisterHomeworkNotHandInDialogViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() goes through this method, so a new view model and a fresh provider lookup come with
   * every call.
   */
  public static RegisterHomeworkNotHandInDialogViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new RegisterHomeworkNotHandInDialogViewModel(apiManagerProvider.get());
  }
}
