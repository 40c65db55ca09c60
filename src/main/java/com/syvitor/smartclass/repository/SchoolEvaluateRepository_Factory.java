/*
 * Dagger factory that builds a new SchoolEvaluateRepository on each get(), taking the Api from the
 * provider at that moment; create() wraps a provider, and provideInstance() does the construction
 * for both paths.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolEvaluateRepository_Factory implements Factory<SchoolEvaluateRepository> {
    private final Provider<Api> apiProvider;

    public SchoolEvaluateRepository_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SchoolEvaluateRepository get() {
        return provideInstance(apiProvider);
    }

    public static SchoolEvaluateRepository_Factory create(Provider<Api> apiProvider) {
        return new SchoolEvaluateRepository_Factory(apiProvider);
    }

    /**
     * Calls apiProvider.get() for every instance, so this factory keeps no repository of its own.
     */
    public static SchoolEvaluateRepository provideInstance(Provider<Api> apiProvider) {
        return new SchoolEvaluateRepository(apiProvider.get());
    }
}
