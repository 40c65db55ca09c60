/*
 * Declares an AndroidInjector typed to ClassLeaveContainerFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassLeaveContainerFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassLeaveContainerFragment$ClassLeaveContainerFragmentSubcomponent extends AndroidInjector<ClassLeaveContainerFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassLeaveContainerFragment> {
    }
}
