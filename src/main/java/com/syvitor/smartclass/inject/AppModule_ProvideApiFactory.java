/*
 * Dagger Factory that supplies Api: each get() pulls an OkHttpClient from the injected provider,
 * passes it to AppModule.createApi, and rejects a null result.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawTypes"
})
public final class AppModule_ProvideApiFactory implements Factory<Api> {
  private final AppModule module;

  // Supplies the OkHttpClient; it is read on every get(), so whether the client is shared depends
  // on this provider.
  private final Provider<OkHttpClient> provider;

  public AppModule_ProvideApiFactory(AppModule module, Provider<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppModule_ProvideApiFactory create(AppModule module,
      Provider<OkHttpClient> provider) {
    return new AppModule_ProvideApiFactory(module, provider);
  }

  // Resolves the client first, then delegates to the proxy method that does the null check.
  public static Api provideApi(AppModule instance, Provider<OkHttpClient> provider) {
    return proxyProvideApi(instance, provider.get());
  }

  public static Api proxyProvideApi(AppModule instance, OkHttpClient okHttpClient) {
    // A null from createApi becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Api get() {
    return provideApi(module, provider);
  }
}
