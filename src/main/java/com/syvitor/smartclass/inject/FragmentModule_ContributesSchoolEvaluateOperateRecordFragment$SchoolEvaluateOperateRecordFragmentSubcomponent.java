/*
 * Subcomponent whose inject method fills the injected fields of a
 * SchoolEvaluateOperateRecordFragment; its nested AndroidInjector.Builder is seeded with that
 * fragment before it builds.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateOperateRecordFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateOperateRecordFragment$SchoolEvaluateOperateRecordFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateOperateRecordFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<SchoolEvaluateOperateRecordFragment> {}
}
