package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.GrowupFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a GrowupFragment.
 */
public interface FragmentModule_ContributesGrowupFragment$GrowupFragmentSubcomponent
    extends AndroidInjector<GrowupFragment> {
  abstract class Builder extends AndroidInjector.Builder<GrowupFragment> {}
}
