/*
 * Declares an AndroidInjector typed to ClassGroupFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassGroupFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassGroupFragment$ClassGroupFragmentSubcomponent extends AndroidInjector<ClassGroupFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassGroupFragment> {
    }
}
