/*
 * Declares an AndroidInjector typed to ClassEvaluateStatisticsHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsHomeFragment$ClassEvaluateStatisticsHomeFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsHomeFragment> {
    }
}
