package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassLeaveFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassLeaveFragment.
 */
public interface FragmentModule_ContributesClassLeaveFragment$ClassLeaveFragmentSubcomponent
    extends AndroidInjector<ClassLeaveFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassLeaveFragment> {}
}
