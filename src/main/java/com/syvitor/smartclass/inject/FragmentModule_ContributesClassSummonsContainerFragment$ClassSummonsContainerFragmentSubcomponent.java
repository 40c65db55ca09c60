package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSummonsContainerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSummonsContainerFragment.
 */
public interface FragmentModule_ContributesClassSummonsContainerFragment$ClassSummonsContainerFragmentSubcomponent
    extends AndroidInjector<ClassSummonsContainerFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSummonsContainerFragment> {}
}
