/*
 * Subcomponent whose inject method fills the injected members of a
 * RegisterWorkQualityDialogFragment; its nested Builder is seeded with that fragment before it
 * builds.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.RegisterWorkQualityDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesRegisterWorkQualityDialogFragment$RegisterWorkQualityDialogFragmentSubcomponent
    extends AndroidInjector<RegisterWorkQualityDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<RegisterWorkQualityDialogFragment> {}
}
