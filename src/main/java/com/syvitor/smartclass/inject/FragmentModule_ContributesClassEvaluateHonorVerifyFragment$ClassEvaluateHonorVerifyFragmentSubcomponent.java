/*
 * Declares an AndroidInjector typed to ClassEvaluateHonorVerifyFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateHonorVerifyFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateHonorVerifyFragment$ClassEvaluateHonorVerifyFragmentSubcomponent extends AndroidInjector<ClassEvaluateHonorVerifyFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateHonorVerifyFragment> {
    }
}
