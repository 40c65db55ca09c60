/*
 * Dagger members injector that sets the activityInjector field of SCApplication from a provider.
 * injectMembers asks the provider on each call and passes the result to the static setter.
 */
package com.syvitor.smartclass.app;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SCApplication_MembersInjector implements MembersInjector<SCApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public SCApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  @Override
  public void injectMembers(SCApplication instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

    /**
     * Static, so a component can set the field directly without an injector instance; it writes a
     * package-private field, so this class must stay in the same package.
     */
    public static void injectActivityInjector(SCApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
