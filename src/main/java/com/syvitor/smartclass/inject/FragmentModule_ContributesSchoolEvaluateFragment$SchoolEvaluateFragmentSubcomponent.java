/*
 * AndroidInjector for SchoolEvaluateFragment; its nested Builder is seeded with the fragment
 * instance and builds the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateFragment$SchoolEvaluateFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateFragment> {}
}
