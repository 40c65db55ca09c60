/*
 * Dagger Factory that supplies OkHttpClient by calling AppModule.createOkHttpClient on each get(),
 * with no caching, and rejects a null result.
 */
package com.syvitor.smartclass.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawTypes"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }

  // Delegates straight to the proxy method; no provider is needed because the client has no
  // inputs.
  public static OkHttpClient provideOkHttpClient(AppModule instance) {
    return proxyProvideOkHttpClient(instance);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance) {
    // A null from createOkHttpClient becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
