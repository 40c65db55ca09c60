package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSeatTableHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSeatTableHomeFragment.
 */
public interface FragmentModule_ContributesClassSeatTableHomeFragment$ClassSeatTableHomeFragmentSubcomponent
    extends AndroidInjector<ClassSeatTableHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSeatTableHomeFragment> {}
}
