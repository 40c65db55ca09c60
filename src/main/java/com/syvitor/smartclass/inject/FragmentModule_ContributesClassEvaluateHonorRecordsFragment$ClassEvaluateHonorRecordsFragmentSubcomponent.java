/*
 * Declares an AndroidInjector typed to ClassEvaluateHonorRecordsFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateHonorRecordsFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateHonorRecordsFragment$ClassEvaluateHonorRecordsFragmentSubcomponent extends AndroidInjector<ClassEvaluateHonorRecordsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateHonorRecordsFragment> {
    }
}
