/*
 * Declares an AndroidInjector typed to ClassEvaluateAppealHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass through which that injector gets built.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateAppealHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateAppealHomeFragment$ClassEvaluateAppealHomeFragmentSubcomponent extends AndroidInjector<ClassEvaluateAppealHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateAppealHomeFragment> {
    }
}
