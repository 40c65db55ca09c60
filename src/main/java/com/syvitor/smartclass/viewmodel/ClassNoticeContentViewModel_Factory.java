/*
 * Provides ClassNoticeContentViewModel instances to Dagger, using a Provider of ApiManager kept in
 * a final field.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassNoticeContentViewModel_Factory implements Factory<ClassNoticeContentViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassNoticeContentViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassNoticeContentViewModel get() {
    // Builds a new view model on each call; newInstance reads an ApiManager from the provider each
    // time rather than caching one.
    return newInstance(apiManagerProvider);
  }

  public static ClassNoticeContentViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new ClassNoticeContentViewModel_Factory(apiManagerProvider);
  }

  public static ClassNoticeContentViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassNoticeContentViewModel(apiManagerProvider.get());
  }
}
