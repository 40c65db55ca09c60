/*
 * Declares an AndroidInjector typed to PhotoBrowseActivity, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.PhotoBrowseActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesPhotoBrowseActivity$PhotoBrowseActivitySubcomponent extends AndroidInjector<PhotoBrowseActivity> {

    abstract class Builder extends AndroidInjector.Builder<PhotoBrowseActivity> {
    }
}
