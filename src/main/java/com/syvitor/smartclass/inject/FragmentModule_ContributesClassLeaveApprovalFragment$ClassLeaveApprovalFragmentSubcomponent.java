/*
 * Declares an AndroidInjector typed to ClassLeaveApprovalFragment, with a nested abstract
 * AndroidInjector.Builder subclass that builds that injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassLeaveApprovalFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesClassLeaveApprovalFragment$ClassLeaveApprovalFragmentSubcomponent extends AndroidInjector<ClassLeaveApprovalFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClassLeaveApprovalFragment> {
    }
}
