package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkPublishHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkPublishHomeFragment.
 */
public interface FragmentModule_ContributesHomeworkPublishHomeFragment$HomeworkPublishHomeFragmentSubcomponent
    extends AndroidInjector<HomeworkPublishHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkPublishHomeFragment> {}
}
