/*
 * Dagger factory for SchoolRepository: each get() goes through provideInstance, which builds a
 * fresh repository with the Api that the provider returns at that moment.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolRepository_Factory implements Factory<SchoolRepository> {
    private final Provider<Api> apiProvider;

    public SchoolRepository_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SchoolRepository get() {
        return provideInstance(apiProvider);
    }

    public static SchoolRepository_Factory create(Provider<Api> apiProvider) {
        return new SchoolRepository_Factory(apiProvider);
    }

    public static SchoolRepository provideInstance(Provider<Api> apiProvider) {
        return new SchoolRepository(apiProvider.get());
    }
}
