/*
 * Dagger factory that builds a ClassEvaluateRepository from a Provider of Api; get() and the
 * static newInstance both construct a fresh repository on each call.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEvaluateRepository_Factory implements Factory<ClassEvaluateRepository> {
  private final Provider<Api> apiProvider;

  public ClassEvaluateRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClassEvaluateRepository get() {
    return newInstance(apiProvider);
  }

  public static ClassEvaluateRepository_Factory create(Provider<Api> apiProvider) {
    return new ClassEvaluateRepository_Factory(apiProvider);
  }

  /**
   * The Api is fetched from the provider here, at construction time, not when the factory is made.
   */
  public static ClassEvaluateRepository newInstance(Provider<Api> apiProvider) {
    return new ClassEvaluateRepository(apiProvider.get());
  }
}
