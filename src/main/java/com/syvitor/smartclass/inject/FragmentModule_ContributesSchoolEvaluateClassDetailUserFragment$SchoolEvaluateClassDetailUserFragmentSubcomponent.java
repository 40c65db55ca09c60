/*
 * Dagger Android injector for SchoolEvaluateClassDetailUserFragment; the nested abstract Builder
 * is given the fragment instance as its seed and builds the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateClassDetailUserFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateClassDetailUserFragment$SchoolEvaluateClassDetailUserFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateClassDetailUserFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<SchoolEvaluateClassDetailUserFragment> {}
}
