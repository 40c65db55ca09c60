package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.EvaluatePickerClassDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a EvaluatePickerClassDialogFragment; one injector is built per dialog
 * fragment instance.
 */
public interface FragmentModule_ContributesEvaluatePickerClassDialogFragment$EvaluatePickerClassDialogFragmentSubcomponent
    extends AndroidInjector<EvaluatePickerClassDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<EvaluatePickerClassDialogFragment> {}
}
