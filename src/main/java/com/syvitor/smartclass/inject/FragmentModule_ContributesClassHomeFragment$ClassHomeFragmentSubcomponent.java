/*
 * Declares an AndroidInjector typed to ClassHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassHomeFragment$ClassHomeFragmentSubcomponent extends AndroidInjector<ClassHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassHomeFragment> {
    }
}
