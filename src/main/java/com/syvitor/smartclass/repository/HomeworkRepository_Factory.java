/*
 * Dagger factory for HomeworkRepository; get() and the static newInstance each construct a new
 * repository, pulling the Api from the provider at that moment rather than when the factory is
 * created.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkRepository_Factory implements Factory<HomeworkRepository> {
  private final Provider<Api> apiProvider;

  public HomeworkRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeworkRepository get() {
    return newInstance(apiProvider);
  }

  /**
   * Only stores the provider; nothing is built until get() is called.
   */
  public static HomeworkRepository_Factory create(Provider<Api> apiProvider) {
    return new HomeworkRepository_Factory(apiProvider);
  }

  public static HomeworkRepository newInstance(Provider<Api> apiProvider) {
    return new HomeworkRepository(apiProvider.get());
  }
}
