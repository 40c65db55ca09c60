/*
 * Declares an AndroidInjector for MainActivity, with a nested abstract AndroidInjector.Builder
 * subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.MainActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
