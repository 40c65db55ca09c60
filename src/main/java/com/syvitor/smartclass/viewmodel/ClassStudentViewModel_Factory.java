/*
 * Supplies ClassStudentViewModel instances to Dagger from a stored Provider of ApiManager.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassStudentViewModel_Factory implements Factory<ClassStudentViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassStudentViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassStudentViewModel get() {
    // Returns a new view model on each call; newInstance pulls an ApiManager from the provider
    // every time.
    return newInstance(apiManagerProvider);
  }

  public static ClassStudentViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassStudentViewModel_Factory(apiManagerProvider);
  }

  public static ClassStudentViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassStudentViewModel(apiManagerProvider.get());
  }
}
