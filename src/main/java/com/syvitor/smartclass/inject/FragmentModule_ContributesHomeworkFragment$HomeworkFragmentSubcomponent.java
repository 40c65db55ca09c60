package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkFragment.
 */
public interface FragmentModule_ContributesHomeworkFragment$HomeworkFragmentSubcomponent
    extends AndroidInjector<HomeworkFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkFragment> {}
}
