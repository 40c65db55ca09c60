package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.ClassNoticeEditFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a ClassNoticeEditFragment.
 */
public interface FragmentModule_ContributesClassNoticeEditFragment$ClassNoticeEditFragmentSubcomponent
    extends AndroidInjector<ClassNoticeEditFragment> {
  abstract class Builder extends AndroidInjector.Builder<ClassNoticeEditFragment> {}
}
