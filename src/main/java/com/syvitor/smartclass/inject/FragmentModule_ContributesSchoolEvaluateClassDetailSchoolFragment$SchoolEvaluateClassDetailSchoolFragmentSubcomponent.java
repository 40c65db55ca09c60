/*
 * Subcomponent typed to SchoolEvaluateClassDetailSchoolFragment, whose nested Builder extends
 * AndroidInjector.Builder so that it is seeded with the fragment and then builds its injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateClassDetailSchoolFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateClassDetailSchoolFragment$SchoolEvaluateClassDetailSchoolFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateClassDetailSchoolFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<SchoolEvaluateClassDetailSchoolFragment> {}
}
