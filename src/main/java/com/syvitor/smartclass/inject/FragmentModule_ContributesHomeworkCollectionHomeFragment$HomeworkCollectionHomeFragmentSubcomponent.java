package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkCollectionHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkCollectionHomeFragment.
 */
public interface FragmentModule_ContributesHomeworkCollectionHomeFragment$HomeworkCollectionHomeFragmentSubcomponent
    extends AndroidInjector<HomeworkCollectionHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkCollectionHomeFragment> {}
}
