package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.EvaluatePickerStudentDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a EvaluatePickerStudentDialogFragment; one injector is built per dialog
 * fragment instance.
 */
public interface FragmentModule_ContributesEvaluatePickerStudentDialogFragment$EvaluatePickerStudentDialogFragmentSubcomponent
    extends AndroidInjector<EvaluatePickerStudentDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<EvaluatePickerStudentDialogFragment> {}
}
