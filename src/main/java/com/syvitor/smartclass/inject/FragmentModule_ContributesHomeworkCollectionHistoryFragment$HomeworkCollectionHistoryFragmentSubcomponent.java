package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkCollectionHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkCollectionHistoryFragment.
 */
public interface FragmentModule_ContributesHomeworkCollectionHistoryFragment$HomeworkCollectionHistoryFragmentSubcomponent
    extends AndroidInjector<HomeworkCollectionHistoryFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkCollectionHistoryFragment> {}
}
