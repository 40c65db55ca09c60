/*
 * Dagger Android injector for HomeworkStatisticsTermFragment: its nested abstract Builder extends
 * AndroidInjector.Builder, which takes the fragment instance and builds this injector.
 */
package com.syvitor.smartclass.inject;

import com.syvitor.smartclass.fragment.HomeworkStatisticsTermFragment;

import dagger.android.AndroidInjector;

public interface FragmentModule_ContributesHomeworkStatisticsTermFragment$HomeworkStatisticsTermFragmentSubcomponent
    extends AndroidInjector<HomeworkStatisticsTermFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeworkStatisticsTermFragment> {}
}
