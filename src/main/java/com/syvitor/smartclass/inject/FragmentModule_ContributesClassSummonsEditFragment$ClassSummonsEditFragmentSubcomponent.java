package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSummonsEditFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSummonsEditFragment.
 */
public interface FragmentModule_ContributesClassSummonsEditFragment$ClassSummonsEditFragmentSubcomponent
    extends AndroidInjector<ClassSummonsEditFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSummonsEditFragment> {}
}
