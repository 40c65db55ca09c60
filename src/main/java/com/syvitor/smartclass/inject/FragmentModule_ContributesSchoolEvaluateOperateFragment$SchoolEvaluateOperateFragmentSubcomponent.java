/*
 * Dagger Android subcomponent for SchoolEvaluateOperateFragment; the nested abstract Builder takes
 * the fragment as its seed instance and then builds this injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.SchoolEvaluateOperateFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesSchoolEvaluateOperateFragment$SchoolEvaluateOperateFragmentSubcomponent
    extends AndroidInjector<SchoolEvaluateOperateFragment> {
  abstract class Builder extends AndroidInjector.Builder<SchoolEvaluateOperateFragment> {}
}
