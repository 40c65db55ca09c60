package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkStatisticsSingleFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkStatisticsSingleFragment.
 */
public interface FragmentModule_ContributesHomeworkStatisticsSingleFragment$HomeworkStatisticsSingleFragmentSubcomponent
    extends AndroidInjector<HomeworkStatisticsSingleFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkStatisticsSingleFragment> {}
}
