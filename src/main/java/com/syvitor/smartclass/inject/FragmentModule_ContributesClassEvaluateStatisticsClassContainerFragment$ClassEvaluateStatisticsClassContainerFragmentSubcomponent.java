/*
 * Declares an AndroidInjector typed to ClassEvaluateStatisticsClassContainerFragment, with a
 * nested abstract AndroidInjector.Builder subclass through which that fragment's injector gets
 * built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsClassContainerFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsClassContainerFragment$ClassEvaluateStatisticsClassContainerFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsClassContainerFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsClassContainerFragment> {
    }
}
