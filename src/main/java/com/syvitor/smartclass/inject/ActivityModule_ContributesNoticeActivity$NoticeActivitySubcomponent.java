/*
 * Declares an AndroidInjector typed to NoticeActivity, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.activity.NoticeActivity;

import dagger.android.AndroidInjector;

public interface ActivityModule_ContributesNoticeActivity$NoticeActivitySubcomponent extends AndroidInjector<NoticeActivity> {

    abstract class Builder extends AndroidInjector.Builder<NoticeActivity> {
    }
}
