/*
 * Dagger factory for ClassLeaveApplyViewModel. Each get call goes through newInstance, which asks
 * the stored ApiManager provider for an instance and builds a new view model; create only wraps a
 * provider.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLeaveApplyViewModel_Factory implements Factory<ClassLeaveApplyViewModel> {
  private final Provider<ApiManager> provider;

  public ClassLeaveApplyViewModel_Factory(Provider<ApiManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClassLeaveApplyViewModel get() {
    return newInstance(provider);
  }

  public static ClassLeaveApplyViewModel_Factory create(Provider<ApiManager> provider) {
    return new ClassLeaveApplyViewModel_Factory(provider);
  }

  public static ClassLeaveApplyViewModel newInstance(Provider<ApiManager> provider) {
    return new ClassLeaveApplyViewModel(provider.get());
  }
}
