package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSeatTableFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSeatTableFragment.
 */
public interface FragmentModule_ContributesClassSeatTableFragment$ClassSeatTableFragmentSubcomponent
    extends AndroidInjector<ClassSeatTableFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSeatTableFragment> {}
}
