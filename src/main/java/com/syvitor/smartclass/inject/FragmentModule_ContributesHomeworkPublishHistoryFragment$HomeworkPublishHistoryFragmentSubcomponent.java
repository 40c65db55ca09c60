package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkPublishHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkPublishHistoryFragment.
 */
public interface FragmentModule_ContributesHomeworkPublishHistoryFragment$HomeworkPublishHistoryFragmentSubcomponent
    extends AndroidInjector<HomeworkPublishHistoryFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkPublishHistoryFragment> {}
}
