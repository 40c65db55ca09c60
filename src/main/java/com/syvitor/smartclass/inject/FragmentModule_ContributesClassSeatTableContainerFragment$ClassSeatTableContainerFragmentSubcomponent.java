package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSeatTableContainerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSeatTableContainerFragment.
 */
public interface FragmentModule_ContributesClassSeatTableContainerFragment$ClassSeatTableContainerFragmentSubcomponent
    extends AndroidInjector<ClassSeatTableContainerFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSeatTableContainerFragment> {}
}
