/*
 * Injects dependencies into a ThermometryFragment through AndroidInjector; the nested abstract
 * Builder is seeded with the fragment before it builds this subcomponent.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ThermometryFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesThermometryFragment$ThermometryFragmentSubcomponent
    extends AndroidInjector<ThermometryFragment> {
  abstract class Builder extends AndroidInjector.Builder<ThermometryFragment> {}
}
