/*
 * Declares an AndroidInjector typed to ClassEvaluateRuleHomeFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateRuleHomeFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateRuleHomeFragment$ClassEvaluateRuleHomeFragmentSubcomponent extends AndroidInjector<ClassEvaluateRuleHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateRuleHomeFragment> {
    }
}
