package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkExcellentHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkExcellentHomeFragment.
 */
public interface FragmentModule_ContributesHomeworkExcellentHomeFragment$HomeworkExcellentHomeFragmentSubcomponent
    extends AndroidInjector<HomeworkExcellentHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkExcellentHomeFragment> {}
}
