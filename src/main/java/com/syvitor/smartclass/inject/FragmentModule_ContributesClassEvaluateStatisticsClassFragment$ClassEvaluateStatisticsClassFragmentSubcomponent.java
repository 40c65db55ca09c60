/*
 * Declares an AndroidInjector typed to ClassEvaluateStatisticsClassFragment, with a nested
 * abstract AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsClassFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsClassFragment$ClassEvaluateStatisticsClassFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsClassFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsClassFragment> {
    }
}
