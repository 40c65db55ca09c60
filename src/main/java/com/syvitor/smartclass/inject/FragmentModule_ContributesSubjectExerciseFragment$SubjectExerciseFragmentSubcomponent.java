/*
 * Dagger Android subcomponent for SubjectExerciseFragment, built by its nested
 * AndroidInjector.Builder once the fragment instance has been seeded into it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SubjectExerciseFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSubjectExerciseFragment$SubjectExerciseFragmentSubcomponent
    extends AndroidInjector<SubjectExerciseFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectExerciseFragment> {}
}
