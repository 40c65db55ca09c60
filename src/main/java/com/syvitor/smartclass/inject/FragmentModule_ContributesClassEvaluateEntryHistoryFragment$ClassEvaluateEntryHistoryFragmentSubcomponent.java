/*
 * Declares an AndroidInjector typed to ClassEvaluateEntryHistoryFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateEntryHistoryFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateEntryHistoryFragment$ClassEvaluateEntryHistoryFragmentSubcomponent extends AndroidInjector<ClassEvaluateEntryHistoryFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateEntryHistoryFragment> {
    }
}
