/*
 * Declares an AndroidInjector typed to SplashActivity, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.SplashActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesSplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
    }
}
