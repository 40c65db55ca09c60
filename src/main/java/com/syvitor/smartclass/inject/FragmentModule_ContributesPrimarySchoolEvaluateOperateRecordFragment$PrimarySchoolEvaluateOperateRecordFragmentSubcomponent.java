/*
 * Subcomponent that injects members into a PrimarySchoolEvaluateOperateRecordFragment through
 * AndroidInjector.inject, with a nested Builder that is seeded with the fragment before it builds.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.PrimarySchoolEvaluateOperateRecordFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesPrimarySchoolEvaluateOperateRecordFragment$PrimarySchoolEvaluateOperateRecordFragmentSubcomponent
    extends AndroidInjector<PrimarySchoolEvaluateOperateRecordFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<PrimarySchoolEvaluateOperateRecordFragment> {}
}
