/*
 * Declares an AndroidInjector typed to the dialog fragment
 * ClassEvaluatePickerStudentDialogFragment, with a nested abstract AndroidInjector.Builder
 * subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluatePickerStudentDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluatePickerStudentDialogFragment$ClassEvaluatePickerStudentDialogFragmentSubcomponent extends AndroidInjector<ClassEvaluatePickerStudentDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluatePickerStudentDialogFragment> {
    }
}
