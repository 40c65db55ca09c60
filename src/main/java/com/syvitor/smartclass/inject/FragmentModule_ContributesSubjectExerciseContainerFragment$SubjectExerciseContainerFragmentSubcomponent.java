/*
 * Injects the members of a SubjectExerciseContainerFragment through AndroidInjector.inject; its
 * nested Builder is seeded with that fragment and then builds this subcomponent.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SubjectExerciseContainerFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSubjectExerciseContainerFragment$SubjectExerciseContainerFragmentSubcomponent
    extends AndroidInjector<SubjectExerciseContainerFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectExerciseContainerFragment> {}
}
