/*
 * Declares an AndroidInjector typed to ClassEvaluateHonorListFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateHonorListFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateHonorListFragment$ClassEvaluateHonorListFragmentSubcomponent extends AndroidInjector<ClassEvaluateHonorListFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateHonorListFragment> {
    }
}
