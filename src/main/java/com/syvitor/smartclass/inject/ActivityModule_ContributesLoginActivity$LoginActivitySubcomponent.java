/*
 * Declares an AndroidInjector typed to LoginActivity, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.LoginActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}
