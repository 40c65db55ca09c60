/*
 * AndroidInjector typed to SubjectExerciseRecordFragment; its nested Builder receives the fragment
 * instance as its seed and produces the subcomponent that injects it.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SubjectExerciseRecordFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSubjectExerciseRecordFragment$SubjectExerciseRecordFragmentSubcomponent
    extends AndroidInjector<SubjectExerciseRecordFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectExerciseRecordFragment> {}
}
