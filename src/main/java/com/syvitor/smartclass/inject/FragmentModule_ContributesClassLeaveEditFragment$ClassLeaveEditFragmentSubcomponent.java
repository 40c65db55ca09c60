package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassLeaveEditFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassLeaveEditFragment.
 */
public interface FragmentModule_ContributesClassLeaveEditFragment$ClassLeaveEditFragmentSubcomponent
    extends AndroidInjector<ClassLeaveEditFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassLeaveEditFragment> {}
}
