/*
 * Dagger Android injector for SchoolHomeFragment; its nested Builder is seeded with the fragment
 * and builds the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolHomeFragment$SchoolHomeFragmentSubcomponent
    extends AndroidInjector<SchoolHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolHomeFragment> {}
}
