package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ExamFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ExamFragment.
 */
public interface FragmentModule_ContributesExamFragment$ExamFragmentSubcomponent
    extends AndroidInjector<ExamFragment> {
  abstract class Builder extends AndroidInjector.Builder<ExamFragment> {}
}
