package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkPushishFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkPushishFragment.
 */
public interface FragmentModule_ContributesHomeworkPushishFragment$HomeworkPushishFragmentSubcomponent
    extends AndroidInjector<HomeworkPushishFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkPushishFragment> {}
}
