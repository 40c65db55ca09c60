/*
 * Declares an AndroidInjector typed to ClassEvaluateFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateFragment$ClassEvaluateFragmentSubcomponent extends AndroidInjector<ClassEvaluateFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateFragment> {
    }
}
