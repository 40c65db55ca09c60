package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassSummonsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassSummonsFragment.
 */
public interface FragmentModule_ContributesClassSummonsFragment$ClassSummonsFragmentSubcomponent
    extends AndroidInjector<ClassSummonsFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassSummonsFragment> {}
}
