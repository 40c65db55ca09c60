package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassStudentFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassStudentFragment.
 */
public interface FragmentModule_ContributesClassStudentFragment$ClassStudentFragmentSubcomponent
    extends AndroidInjector<ClassStudentFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassStudentFragment> {}
}
