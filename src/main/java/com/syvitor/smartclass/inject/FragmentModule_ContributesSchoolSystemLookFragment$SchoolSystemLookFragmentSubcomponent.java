/*
 * Subcomponent that injects members into a SchoolSystemLookFragment, with an abstract Builder that
 * takes the fragment as its seed instance before building.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolSystemLookFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolSystemLookFragment$SchoolSystemLookFragmentSubcomponent
    extends AndroidInjector<SchoolSystemLookFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolSystemLookFragment> {}
}
