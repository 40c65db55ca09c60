package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkStatisticsHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkStatisticsHomeFragment.
 */
public interface FragmentModule_ContributesHomeworkStatisticsHomeFragment$HomeworkStatisticsHomeFragmentSubcomponent
    extends AndroidInjector<HomeworkStatisticsHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkStatisticsHomeFragment> {}
}
