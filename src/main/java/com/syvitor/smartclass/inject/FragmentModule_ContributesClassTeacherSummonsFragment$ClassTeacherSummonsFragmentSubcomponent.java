package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassTeacherSummonsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassTeacherSummonsFragment.
 */
public interface FragmentModule_ContributesClassTeacherSummonsFragment$ClassTeacherSummonsFragmentSubcomponent
    extends AndroidInjector<ClassTeacherSummonsFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassTeacherSummonsFragment> {}
}
