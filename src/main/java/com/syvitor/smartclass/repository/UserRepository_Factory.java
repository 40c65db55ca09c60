/*
 * Dagger factory for UserRepository: get() delegates to provideInstance, which builds a new
 * repository with the Api taken from the provider on every call.
 */
package com.syvitor.smartclass.repository;

import com.syvitor.smartclass.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<Api> apiProvider;

    public UserRepository_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public UserRepository get() {
        return provideInstance(apiProvider);
    }

    public static UserRepository_Factory create(Provider<Api> apiProvider) {
        return new UserRepository_Factory(apiProvider);
    }

    public static UserRepository provideInstance(Provider<Api> apiProvider) {
        return new UserRepository(apiProvider.get());
    }
}
