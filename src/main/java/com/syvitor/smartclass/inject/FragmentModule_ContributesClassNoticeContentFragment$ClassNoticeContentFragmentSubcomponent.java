package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassNoticeContentFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassNoticeContentFragment.
 */
public interface FragmentModule_ContributesClassNoticeContentFragment$ClassNoticeContentFragmentSubcomponent
    extends AndroidInjector<ClassNoticeContentFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassNoticeContentFragment> {}
}
