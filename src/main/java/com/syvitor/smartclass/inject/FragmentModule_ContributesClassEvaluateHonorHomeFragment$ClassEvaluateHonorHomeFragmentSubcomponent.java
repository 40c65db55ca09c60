/*
 * Declares an AndroidInjector typed to ClassEvaluateHonorHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateHonorHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateHonorHomeFragment$ClassEvaluateHonorHomeFragmentSubcomponent extends AndroidInjector<ClassEvaluateHonorHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateHonorHomeFragment> {
    }
}
