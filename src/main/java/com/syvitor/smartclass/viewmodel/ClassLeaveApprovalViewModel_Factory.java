/*
 * Supplies ClassLeaveApprovalViewModel instances to Dagger from a Provider of ApiManager it keeps
 * for its whole life.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLeaveApprovalViewModel_Factory implements Factory<ClassLeaveApprovalViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassLeaveApprovalViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassLeaveApprovalViewModel get() {
    // Each call builds a new view model, because newInstance asks the provider for an ApiManager
    // every time; whether that ApiManager is shared depends on how the provider is bound.
    return newInstance(apiManagerProvider);
  }

  public static ClassLeaveApprovalViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveApprovalViewModel_Factory(apiManagerProvider);
  }

  public static ClassLeaveApprovalViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassLeaveApprovalViewModel(apiManagerProvider.get());
  }
}
