/*
 * Declares an AndroidInjector typed to ClassEvaluateStatisticsStudentFragment, with a nested
 * abstract AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsStudentFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsStudentFragment$ClassEvaluateStatisticsStudentFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsStudentFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsStudentFragment> {
    }
}
