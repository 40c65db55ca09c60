package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSeatTableEditFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSeatTableEditFragment.
 */
public interface FragmentModule_ContributesClassSeatTableEditFragment$ClassSeatTableEditFragmentSubcomponent
    extends AndroidInjector<ClassSeatTableEditFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSeatTableEditFragment> {}
}
