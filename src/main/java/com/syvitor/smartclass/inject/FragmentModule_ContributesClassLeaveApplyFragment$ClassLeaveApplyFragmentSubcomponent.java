/*
 * Declares an AndroidInjector typed to ClassLeaveApplyFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassLeaveApplyFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassLeaveApplyFragment$ClassLeaveApplyFragmentSubcomponent extends AndroidInjector<ClassLeaveApplyFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassLeaveApplyFragment> {
    }
}
