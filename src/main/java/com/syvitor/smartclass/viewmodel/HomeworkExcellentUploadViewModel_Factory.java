/*
 * Dagger factory for HomeworkExcellentUploadViewModel. It keeps the ApiManager provider, and get()
 * passes it to newInstance, which resolves an ApiManager and builds a new view model on every
 * call.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkExcellentUploadViewModel_Factory
    implements Factory<HomeworkExcellentUploadViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public HomeworkExcellentUploadViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public HomeworkExcellentUploadViewModel get() {
    return newInstance(apiManagerProvider);
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving the provider.
   */
  public static HomeworkExcellentUploadViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkExcellentUploadViewModel_Factory(apiManagerProvider);
  }

  public static HomeworkExcellentUploadViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new HomeworkExcellentUploadViewModel(apiManagerProvider.get());
  }
}
