package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkExcellentUploadFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection on a HomeworkExcellentUploadFragment.
 */
public interface FragmentModule_ContributesHomeworkExcellentUploadFragment$HomeworkExcellentUploadFragmentSubcomponent
    extends AndroidInjector<HomeworkExcellentUploadFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkExcellentUploadFragment> {}
}
