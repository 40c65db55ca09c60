/*
 * Injects dependencies into a RegisterHomeworkNotHandInDialogFragment through AndroidInjector; its
 * abstract Builder takes the fragment as its seed instance and then builds the subcomponent.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.RegisterHomeworkNotHandInDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesRegisterHomeworkNotHandInDialogFragment$RegisterHomeworkNotHandInDialogFragmentSubcomponent
    extends AndroidInjector<RegisterHomeworkNotHandInDialogFragment> {
  abstract class Builder
      extends AndroidInjector.Builder<RegisterHomeworkNotHandInDialogFragment> {}
}
