/*
 * Declares an AndroidInjector typed to ClassEvaluateStatisticsStudentContainerFragment, with a
 * nested abstract AndroidInjector.Builder subclass through which that fragment's injector gets
 * built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsStudentContainerFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsStudentContainerFragment$ClassEvaluateStatisticsStudentContainerFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsStudentContainerFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsStudentContainerFragment> {
    }
}
