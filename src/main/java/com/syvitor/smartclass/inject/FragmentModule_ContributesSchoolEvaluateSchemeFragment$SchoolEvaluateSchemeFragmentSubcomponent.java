/*
 * AndroidInjector typed to SchoolEvaluateSchemeFragment; the abstract Builder receives the
 * fragment instance as its seed and produces the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateSchemeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateSchemeFragment$SchoolEvaluateSchemeFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateSchemeFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateSchemeFragment> {}
}
