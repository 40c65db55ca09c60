package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassReciveNoticeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassReciveNoticeFragment.
 */
public interface FragmentModule_ContributesClassReciveNoticeFragment$ClassReciveNoticeFragmentSubcomponent
    extends AndroidInjector<ClassReciveNoticeFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassReciveNoticeFragment> {}
}
