/*
 * Declares an AndroidInjector typed to ClassEvaluateEntryFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateEntryFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateEntryFragment$ClassEvaluateEntryFragmentSubcomponent extends AndroidInjector<ClassEvaluateEntryFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateEntryFragment> {
    }
}
