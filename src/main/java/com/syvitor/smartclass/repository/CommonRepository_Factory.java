/*
 * Dagger factory for CommonRepository; each get() goes through newInstance and returns a new
 * instance built from the Api the provider supplies at that moment.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<Api> apiProvider;

  public CommonRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommonRepository get() {
    return newInstance(apiProvider);
  }

  public static CommonRepository_Factory create(Provider<Api> apiProvider) {
    return new CommonRepository_Factory(apiProvider);
  }

  /**
   * Reads the Api from the provider each time it is called.
   */
  public static CommonRepository newInstance(Provider<Api> apiProvider) {
    return new CommonRepository(apiProvider.get());
  }
}
