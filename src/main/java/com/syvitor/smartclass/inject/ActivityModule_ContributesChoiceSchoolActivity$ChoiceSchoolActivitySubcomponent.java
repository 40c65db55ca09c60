/*
 * Declares an AndroidInjector typed to ChoiceSchoolActivity, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.ChoiceSchoolActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesChoiceSchoolActivity$ChoiceSchoolActivitySubcomponent extends AndroidInjector<ChoiceSchoolActivity> {

    abstract class Builder extends AndroidInjector.Builder<ChoiceSchoolActivity> {
    }
}
