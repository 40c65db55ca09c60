/*
 * Injects dependencies into a SchoolEvaluateStatisticFragment through AndroidInjector, built by
 * the nested Builder after that fragment is seeded as its instance.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateStatisticFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateStatisticFragment$SchoolEvaluateStatisticFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateStatisticFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateStatisticFragment> {}
}
