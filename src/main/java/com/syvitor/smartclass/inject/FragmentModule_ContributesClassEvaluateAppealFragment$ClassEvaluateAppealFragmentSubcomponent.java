/*
 * Declares an AndroidInjector typed to ClassEvaluateAppealFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateAppealFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateAppealFragment$ClassEvaluateAppealFragmentSubcomponent extends AndroidInjector<ClassEvaluateAppealFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateAppealFragment> {
    }
}
