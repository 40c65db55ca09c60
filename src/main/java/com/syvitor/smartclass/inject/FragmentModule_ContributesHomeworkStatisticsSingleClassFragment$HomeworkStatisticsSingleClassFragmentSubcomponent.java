package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkStatisticsSingleClassFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkStatisticsSingleClassFragment.
 */
public interface FragmentModule_ContributesHomeworkStatisticsSingleClassFragment$HomeworkStatisticsSingleClassFragmentSubcomponent
    extends AndroidInjector<HomeworkStatisticsSingleClassFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkStatisticsSingleClassFragment> {}
}
