package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkExcellentHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkExcellentHistoryFragment.
 */
public interface FragmentModule_ContributesHomeworkExcellentHistoryFragment$HomeworkExcellentHistoryFragmentSubcomponent
    extends AndroidInjector<HomeworkExcellentHistoryFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkExcellentHistoryFragment> {}
}
