/*
 * Dagger factory that makes a new NoticeViewModel on each get(), taking an ApiManager from the
 * provider at that moment rather than when the factory is built.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  public NoticeViewModel_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public NoticeViewModel get() {
    return newInstance(apiManagerProvider);
  }

  public static NoticeViewModel_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new NoticeViewModel_Factory(apiManagerProvider);
  }

  /**
   * get() goes through this method too, so both paths construct the view model the same way.
   */
  public static NoticeViewModel newInstance(Provider<ApiManager> apiManagerProvider) {
    return new NoticeViewModel(apiManagerProvider.get());
  }
}
