package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.EvaluatePickerRuleDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a EvaluatePickerRuleDialogFragment; one injector is built per dialog
 * fragment instance.
 */
public interface FragmentModule_ContributesEvaluatePickerRuleDialogFragment$EvaluatePickerRuleDialogFragmentSubcomponent
    extends AndroidInjector<EvaluatePickerRuleDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<EvaluatePickerRuleDialogFragment> {}
}
