package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassTeacherHomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassTeacherHomeFragment.
 */
public interface FragmentModule_ContributesClassTeacherHomeFragment$ClassTeacherHomeFragmentSubcomponent
    extends AndroidInjector<ClassTeacherHomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassTeacherHomeFragment> {}
}
