package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassNoticeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassNoticeFragment.
 */
public interface FragmentModule_ContributesClassNoticeFragment$ClassNoticeFragmentSubcomponent
    extends AndroidInjector<ClassNoticeFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassNoticeFragment> {}
}
