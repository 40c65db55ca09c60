/*
 * Builds ClassNoticeEditViewModel for Dagger from a Provider of ApiManager held by the factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassNoticeEditViewModel_Factory implements Factory<ClassNoticeEditViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassNoticeEditViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassNoticeEditViewModel get() {
    // Each call creates a new view model; because its constructor loads class roles, every get()
    // also triggers that load.
    return newInstance(apiManagerProvider);
  }

  public static ClassNoticeEditViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassNoticeEditViewModel_Factory(apiManagerProvider);
  }

  public static ClassNoticeEditViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassNoticeEditViewModel(apiManagerProvider.get());
  }
}
