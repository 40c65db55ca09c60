/*
 * Injects the members of a SchoolEvaluateOperateEditFragment through AndroidInjector.inject, with
 * an abstract Builder that is seeded with the fragment and builds this subcomponent.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateOperateEditFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateOperateEditFragment$SchoolEvaluateOperateEditFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateOperateEditFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateOperateEditFragment> {}
}
