/*
 * Subcomponent that injects dependencies into a SchoolEvaluateDeductionDetailDialogFragment via
 * AndroidInjector, created through its nested Builder after that dialog fragment is seeded as the
 * instance.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateDeductionDetailDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateDeductionDetailDialogFragment$SchoolEvaluateDeductionDetailDialogFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateDeductionDetailDialogFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<SchoolEvaluateDeductionDetailDialogFragment> {}
}
