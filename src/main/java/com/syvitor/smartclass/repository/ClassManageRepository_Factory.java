/*
 * Dagger factory for ClassManageRepository: get() delegates to the static newInstance, which
 * builds a new repository per call using the Api the provider returns at that moment.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassManageRepository_Factory implements Factory<ClassManageRepository> {
  private final Provider<Api> apiProvider;

  public ClassManageRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClassManageRepository get() {
    return newInstance(apiProvider);
  }

  /**
   * Static entry point that only wraps the given provider; no Api is requested until get() runs.
   */
  public static ClassManageRepository_Factory create(Provider<Api> apiProvider) {
    return new ClassManageRepository_Factory(apiProvider);
  }

  public static ClassManageRepository newInstance(Provider<Api> apiProvider) {
    return new ClassManageRepository(apiProvider.get());
  }
}
