/*
 * Dagger factory for ClassEvaluateEntryRecordViewModel. It holds the ApiManager provider passed to
 * its constructor, and get forwards it to the static newInstance, which pulls one ApiManager and
 * constructs the view model. The static create wraps a provider in a new factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateEntryRecordViewModel_Factory implements Factory<ClassEvaluateEntryRecordViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluateEntryRecordViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluateEntryRecordViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluateEntryRecordViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryRecordViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluateEntryRecordViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluateEntryRecordViewModel(apiManagerProvider.get());
  }
}
