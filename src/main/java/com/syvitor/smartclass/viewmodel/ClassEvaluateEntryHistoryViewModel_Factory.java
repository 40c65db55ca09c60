/*
 * Dagger factory for ClassEvaluateEntryHistoryViewModel. The ApiManager provider given at
 * construction is kept, and get passes it to the static newInstance, which pulls a single
 * ApiManager and calls the constructor. The static create builds a factory around a provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateEntryHistoryViewModel_Factory implements Factory<ClassEvaluateEntryHistoryViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluateEntryHistoryViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluateEntryHistoryViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluateEntryHistoryViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryHistoryViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluateEntryHistoryViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryHistoryViewModel(apiManagerProvider.get());
  }
}
