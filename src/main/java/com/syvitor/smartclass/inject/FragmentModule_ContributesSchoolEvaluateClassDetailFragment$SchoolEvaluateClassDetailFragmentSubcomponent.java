/*
 * Injects members into a SchoolEvaluateClassDetailFragment through AndroidInjector.inject; the
 * abstract Builder receives the fragment as its seed instance and builds this subcomponent.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateClassDetailFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateClassDetailFragment$SchoolEvaluateClassDetailFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateClassDetailFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateClassDetailFragment> {}
}
