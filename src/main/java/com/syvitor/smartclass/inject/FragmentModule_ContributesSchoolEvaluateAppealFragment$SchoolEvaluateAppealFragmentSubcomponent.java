/*
 * AndroidInjector for SchoolEvaluateAppealFragment; the nested abstract Builder takes the fragment
 * instance as its seed and produces the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateAppealFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateAppealFragment$SchoolEvaluateAppealFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateAppealFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateAppealFragment> {}
}
