/*
 * Dagger Android subcomponent that injects a SchoolEvaluateAppealListFragment, built by its nested
 * AndroidInjector.Builder once that fragment instance has been seeded into it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateAppealListFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateAppealListFragment$SchoolEvaluateAppealListFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateAppealListFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateAppealListFragment> {}
}
