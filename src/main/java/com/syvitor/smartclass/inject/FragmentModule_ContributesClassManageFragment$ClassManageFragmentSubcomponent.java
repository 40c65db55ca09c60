package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassManageFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassManageFragment.
 */
public interface FragmentModule_ContributesClassManageFragment$ClassManageFragmentSubcomponent
    extends AndroidInjector<ClassManageFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassManageFragment> {}
}
