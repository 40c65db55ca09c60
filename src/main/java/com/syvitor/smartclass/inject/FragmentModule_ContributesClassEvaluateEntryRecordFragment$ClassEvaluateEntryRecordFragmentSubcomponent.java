/*
 * Declares an AndroidInjector typed to ClassEvaluateEntryRecordFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateEntryRecordFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateEntryRecordFragment$ClassEvaluateEntryRecordFragmentSubcomponent extends AndroidInjector<ClassEvaluateEntryRecordFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateEntryRecordFragment> {
    }
}
