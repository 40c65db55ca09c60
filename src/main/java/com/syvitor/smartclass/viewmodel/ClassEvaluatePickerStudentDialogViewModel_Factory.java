/*
 * Dagger factory for ClassEvaluatePickerStudentDialogViewModel. The ApiManager provider passed to
 * the constructor is kept, and get forwards it to the static newInstance, which pulls a single
 * ApiManager and constructs the view model. The static create wraps a provider in a new factory.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluatePickerStudentDialogViewModel_Factory implements Factory<ClassEvaluatePickerStudentDialogViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public ClassEvaluatePickerStudentDialogViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClassEvaluatePickerStudentDialogViewModel get() {
    // Every call yields a separate view model with empty sections and picks.
    return newInstance(apiManagerProvider);
  }

  public static ClassEvaluatePickerStudentDialogViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluatePickerStudentDialogViewModel_Factory(apiManagerProvider);
  }

  public static ClassEvaluatePickerStudentDialogViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new ClassEvaluatePickerStudentDialogViewModel(apiManagerProvider.get());
  }
}
