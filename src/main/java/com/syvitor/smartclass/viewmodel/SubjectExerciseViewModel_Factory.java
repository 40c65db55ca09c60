/*
 * Hands out exercise list view models for Dagger; the stored Provider is only asked for an
 * ApiManager inside newInstance, so nothing is fetched until get() runs.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the daily exercise list view model from an injected ApiManager provider.
 */
public final class SubjectExerciseViewModel_Factory
    implements Factory<SubjectExerciseViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public SubjectExerciseViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SubjectExerciseViewModel get() {
    // Each call returns a new instance with its own empty exercise list, so two results never
    // share loaded pages.
    return newInstance(apiManagerProvider);
  }

  public static SubjectExerciseViewModel_Factory create(
      Provider<ApiManager> apiManagerProvider) {
    return new SubjectExerciseViewModel_Factory(apiManagerProvider);
  }

  public static SubjectExerciseViewModel newInstance(
      Provider<ApiManager> apiManagerProvider) {
    return new SubjectExerciseViewModel(apiManagerProvider.get());
  }
}
