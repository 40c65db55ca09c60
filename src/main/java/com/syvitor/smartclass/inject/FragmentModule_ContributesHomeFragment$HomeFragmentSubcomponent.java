package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeFragment.
 */
public interface FragmentModule_ContributesHomeFragment$HomeFragmentSubcomponent
    extends AndroidInjector<HomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
}
