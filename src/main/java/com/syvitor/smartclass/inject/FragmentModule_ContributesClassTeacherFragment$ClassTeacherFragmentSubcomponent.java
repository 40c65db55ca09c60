package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassTeacherFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassTeacherFragment.
 */
public interface FragmentModule_ContributesClassTeacherFragment$ClassTeacherFragmentSubcomponent
    extends AndroidInjector<ClassTeacherFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassTeacherFragment> {}
}
