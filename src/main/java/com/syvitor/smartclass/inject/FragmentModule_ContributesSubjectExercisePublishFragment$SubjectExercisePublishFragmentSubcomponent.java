/*
 * Subcomponent whose inject method fills the injected fields of a SubjectExercisePublishFragment;
 * the abstract Builder takes that fragment as its seed and builds it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SubjectExercisePublishFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSubjectExercisePublishFragment$SubjectExercisePublishFragmentSubcomponent
    extends AndroidInjector<SubjectExercisePublishFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectExercisePublishFragment> {}
}
