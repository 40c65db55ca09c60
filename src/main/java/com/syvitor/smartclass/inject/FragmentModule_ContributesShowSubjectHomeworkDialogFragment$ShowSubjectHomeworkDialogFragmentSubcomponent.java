/*
 * AndroidInjector for ShowSubjectHomeworkDialogFragment; the nested abstract Builder is given the
 * dialog fragment as its seed instance and builds the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ShowSubjectHomeworkDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesShowSubjectHomeworkDialogFragment$ShowSubjectHomeworkDialogFragmentSubcomponent
    extends AndroidInjector<ShowSubjectHomeworkDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<ShowSubjectHomeworkDialogFragment> {}
}
