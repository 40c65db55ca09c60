package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkCollectionFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkCollectionFragment.
 */
public interface FragmentModule_ContributesHomeworkCollectionFragment$HomeworkCollectionFragmentSubcomponent
    extends AndroidInjector<HomeworkCollectionFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkCollectionFragment> {}
}
