/*
 * Supplies the publish-form view model through Dagger's Factory interface: create wraps a
 * Provider, and every get() goes through newInstance, which asks that Provider for an ApiManager
 * and builds a new, separate view model.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the daily exercise publish view model from an injected ApiManager provider.
 */
public final class SubjectExercisePublishViewModel_Factory
    implements Factory<SubjectExercisePublishViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SubjectExercisePublishViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SubjectExercisePublishViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static SubjectExercisePublishViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SubjectExercisePublishViewModel_Factory(apiManagerProvider);
  }

  public static SubjectExercisePublishViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    // The view model's constructor reads the class roles from this ApiManager at once, so each
    // call here also triggers that read.
    return new SubjectExercisePublishViewModel(apiManagerProvider.get());
  }
}
