/*
 * Declares an AndroidInjector typed to the dialog fragment
 * ClassEvaluateStatisticsStudentDetailDialogFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that fragment's injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateStatisticsStudentDetailDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateStatisticsStudentDetailDialogFragment$ClassEvaluateStatisticsStudentDetailDialogFragmentSubcomponent extends AndroidInjector<ClassEvaluateStatisticsStudentDetailDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateStatisticsStudentDetailDialogFragment> {
    }
}
