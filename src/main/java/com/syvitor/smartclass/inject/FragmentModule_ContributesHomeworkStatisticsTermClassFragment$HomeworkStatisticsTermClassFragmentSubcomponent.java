package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkStatisticsTermClassFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkStatisticsTermClassFragment.
 */
public interface FragmentModule_ContributesHomeworkStatisticsTermClassFragment$HomeworkStatisticsTermClassFragmentSubcomponent
    extends AndroidInjector<HomeworkStatisticsTermClassFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkStatisticsTermClassFragment> {}
}
