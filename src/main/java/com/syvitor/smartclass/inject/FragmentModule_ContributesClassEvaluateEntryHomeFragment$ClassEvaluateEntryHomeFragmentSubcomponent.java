/*
 * Declares an AndroidInjector typed to ClassEvaluateEntryHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateEntryHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateEntryHomeFragment$ClassEvaluateEntryHomeFragmentSubcomponent extends AndroidInjector<ClassEvaluateEntryHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateEntryHomeFragment> {
    }
}
