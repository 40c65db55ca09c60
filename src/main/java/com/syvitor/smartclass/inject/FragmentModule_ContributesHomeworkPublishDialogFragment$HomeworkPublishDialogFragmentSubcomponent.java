package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkPublishDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkPublishDialogFragment; one injector is built per dialog
 * fragment instance.
 */
public interface FragmentModule_ContributesHomeworkPublishDialogFragment$HomeworkPublishDialogFragmentSubcomponent
    extends AndroidInjector<HomeworkPublishDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkPublishDialogFragment> {}
}
