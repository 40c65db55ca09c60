/*
 * Declares an AndroidInjector typed to ClassEvaluateRuleFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassEvaluateRuleFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassEvaluateRuleFragment$ClassEvaluateRuleFragmentSubcomponent extends AndroidInjector<ClassEvaluateRuleFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassEvaluateRuleFragment> {
    }
}
