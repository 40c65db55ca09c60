package com.syvitor.smartclass.app;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SCApplication_MembersInjector implements MembersInjector<SCApplication> {

    /**
     * Sets the package-private field directly, which is why this injector shares the application's
     * package.
     */
    public static void injectActivityInjector(SCApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
