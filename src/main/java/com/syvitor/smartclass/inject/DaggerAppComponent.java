package com.syvitor.smartclass.inject;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.syvitor.smartclass.activity.*;
import com.syvitor.smartclass.app.SCApplication;
import com.syvitor.smartclass.app.SCApplication_MembersInjector;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.base.BaseActivity_MembersInjector;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.base.BaseDialogFragment_MembersInjector;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.base.BaseFragment_MembersInjector;
import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.dataservice.ApiManager_Factory;
import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.fragment.*;
import com.syvitor.smartclass.repository.*;
import com.syvitor.smartclass.viewmodel.*;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

/**
 * The app's object graph, written by hand where Dagger once generated it (the annotations that drove the
 * generator are gone). AppModule's client and Api, the repositories and ApiManager are app-wide singletons;
 * ViewModelFactory can build every view model the screens ask for; every activity and fragment that calls
 * AndroidInjection / AndroidSupportInjection has an injector, built through its *Subcomponent builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    private final Provider<ViewModelFactory> viewModelFactory;
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors =
            new HashMap<>();
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors =
            new HashMap<>();
    private final DispatchingAndroidInjector<Fragment> fragmentInjector =
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors);

    public static AppComponent create() {
        return new DaggerAppComponent(new AppModule());
    }

    private DaggerAppComponent(AppModule appModule) {
        Provider<Api> api = DoubleCheck.provider(AppModule_ProvideApiFactory.create(appModule,
                DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule))));
        Provider<ApiManager> apiManager = DoubleCheck.provider(ApiManager_Factory.create(api,
                DoubleCheck.provider(UserRepository_Factory.create(api)),
                DoubleCheck.provider(SchoolRepository_Factory.create(api)),
                DoubleCheck.provider(SchoolEvaluateRepository_Factory.create(api)),
                DoubleCheck.provider(CommonRepository_Factory.create(api)),
                DoubleCheck.provider(ClassManageRepository_Factory.create(api)),
                DoubleCheck.provider(ClassEvaluateRepository_Factory.create(api)),
                DoubleCheck.provider(HomeworkRepository_Factory.create(api))));

        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        viewModels.put(ChoiceSchoolViewModel.class, (Provider) ChoiceSchoolViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateAppealViewModel.class, (Provider) ClassEvaluateAppealViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateEntryHistoryViewModel.class, (Provider) ClassEvaluateEntryHistoryViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateEntryRecordViewModel.class, (Provider) ClassEvaluateEntryRecordViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateEntryViewModel.class, (Provider) ClassEvaluateEntryViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateHonorVerifyViewModel.class, (Provider) ClassEvaluateHonorVerifyViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluatePickerStudentDialogViewModel.class, (Provider) ClassEvaluatePickerStudentDialogViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateStatisticsClassViewModel.class, (Provider) ClassEvaluateStatisticsClassViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateStatisticsStudentDetailDialogViewModel.class, (Provider) ClassEvaluateStatisticsStudentDetailDialogViewModel_Factory.create(apiManager));
        viewModels.put(ClassEvaluateStatisticsStudentViewModel.class, (Provider) ClassEvaluateStatisticsStudentViewModel_Factory.create(apiManager));
        viewModels.put(ClassHomeViewModel.class, (Provider) ClassHomeViewModel_Factory.create(apiManager));
        viewModels.put(ClassLeaveApplyViewModel.class, (Provider) ClassLeaveApplyViewModel_Factory.create(apiManager));
        viewModels.put(ClassLeaveApprovalViewModel.class, (Provider) ClassLeaveApprovalViewModel_Factory.create(apiManager));
        viewModels.put(ClassLeaveEditViewModel.class, (Provider) ClassLeaveEditViewModel_Factory.create(apiManager));
        viewModels.put(ClassLeaveViewModel.class, (Provider) ClassLeaveViewModel_Factory.create(apiManager));
        viewModels.put(ClassManageViewModel.class, (Provider) ClassManageViewModel_Factory.create(apiManager));
        viewModels.put(ClassNoticeContentViewModel.class, (Provider) ClassNoticeContentViewModel_Factory.create(apiManager));
        viewModels.put(ClassNoticeEditViewModel.class, (Provider) ClassNoticeEditViewModel_Factory.create(apiManager));
        viewModels.put(ClassStudentViewModel.class, (Provider) ClassStudentViewModel_Factory.create(apiManager));
        viewModels.put(ClassSummonsEditViewModel.class, (Provider) ClassSummonsEditViewModel_Factory.create(apiManager));
        viewModels.put(ClassSummonsViewModel.class, (Provider) ClassSummonsViewModel_Factory.create(apiManager));
        viewModels.put(ClassTeacheViewModel.class, (Provider) ClassTeacheViewModel_Factory.create(apiManager));
        viewModels.put(EvaluatePickerClassDialogViewModel.class, (Provider) EvaluatePickerClassDialogViewModel_Factory.create(apiManager));
        viewModels.put(EvaluatePickerRuleDialogViewModel.class, (Provider) EvaluatePickerRuleDialogViewModel_Factory.create(apiManager));
        viewModels.put(EvaluatePickerStudentDialogViewModel.class, (Provider) EvaluatePickerStudentDialogViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkCollectionHistoryViewModel.class, (Provider) HomeworkCollectionHistoryViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkExcellentHistoryViewModel.class, (Provider) HomeworkExcellentHistoryViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkExcellentUploadViewModel.class, (Provider) HomeworkExcellentUploadViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkPublishHistoryViewModel.class, (Provider) HomeworkPublishHistoryViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkPushishViewModel.class, (Provider) HomeworkPushishViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkStatisticsSingleClassViewModel.class, (Provider) HomeworkStatisticsSingleClassViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkStatisticsSingleViewModel.class, (Provider) HomeworkStatisticsSingleViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkStatisticsTermClassViewModel.class, (Provider) HomeworkStatisticsTermClassViewModel_Factory.create(apiManager));
        viewModels.put(HomeworkStatisticsTermViewModel.class, (Provider) HomeworkStatisticsTermViewModel_Factory.create(apiManager));
        viewModels.put(LoginViewModel.class, (Provider) LoginViewModel_Factory.create(apiManager));
        viewModels.put(MainViewModel.class, (Provider) MainViewModel_Factory.create(apiManager));
        viewModels.put(NoticeViewModel.class, (Provider) NoticeViewModel_Factory.create(apiManager));
        viewModels.put(PrimarySchoolEvaluateOperateRecordViewModel.class, (Provider) PrimarySchoolEvaluateOperateRecordViewModel_Factory.create(apiManager));
        viewModels.put(RegisterHomeworkNotHandInDialogViewModel.class, (Provider) RegisterHomeworkNotHandInDialogViewModel_Factory.create(apiManager));
        viewModels.put(RegisterWorkQualityDialogViewModel.class, (Provider) RegisterWorkQualityDialogViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateAppealViewModel.class, (Provider) SchoolEvaluateAppealViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateClassDetailSchoolViewModel.class, (Provider) SchoolEvaluateClassDetailSchoolViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateClassDetailUserViewModel.class, (Provider) SchoolEvaluateClassDetailUserViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateDeductionDetailDialogViewModel.class, (Provider) SchoolEvaluateDeductionDetailDialogViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateOperateEditViewModel.class, (Provider) SchoolEvaluateOperateEditViewModel_Factory.create(apiManager));
        viewModels.put(SchoolEvaluateOperateRecordViewModel.class, (Provider) SchoolEvaluateOperateRecordViewModel_Factory.create(apiManager));
        viewModels.put(SchoolHomeViewModel.class, (Provider) SchoolHomeViewModel_Factory.create(apiManager));
        viewModels.put(SchoolSystemViewModel.class, (Provider) SchoolSystemViewModel_Factory.create(apiManager));
        viewModels.put(SplashViewModel.class, (Provider) SplashViewModel_Factory.create(apiManager));
        viewModels.put(SubjectExercisePublishViewModel.class, (Provider) SubjectExercisePublishViewModel_Factory.create(apiManager));
        viewModels.put(SubjectExerciseViewModel.class, (Provider) SubjectExerciseViewModel_Factory.create(apiManager));
        viewModels.put(UserViewModel.class, (Provider) UserViewModel_Factory.create(apiManager));
        viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(() -> viewModels));

        activityInjectors.put(ChoiceSchoolActivity.class, () -> new ActivityModule_ContributesChoiceSchoolActivity$ChoiceSchoolActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(ChoiceSchoolActivity instance) {
            }

            @Override
            public ActivityModule_ContributesChoiceSchoolActivity$ChoiceSchoolActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        activityInjectors.put(LoginActivity.class, () -> new ActivityModule_ContributesLoginActivity$LoginActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(LoginActivity instance) {
            }

            @Override
            public ActivityModule_ContributesLoginActivity$LoginActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        activityInjectors.put(MainActivity.class, () -> new ActivityModule_ContributesMainActivity$MainActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(MainActivity instance) {
            }

            @Override
            public ActivityModule_ContributesMainActivity$MainActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        activityInjectors.put(NoticeActivity.class, () -> new ActivityModule_ContributesNoticeActivity$NoticeActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(NoticeActivity instance) {
            }

            @Override
            public ActivityModule_ContributesNoticeActivity$NoticeActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        activityInjectors.put(PhotoBrowseActivity.class, () -> new ActivityModule_ContributesPhotoBrowseActivity$PhotoBrowseActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(PhotoBrowseActivity instance) {
            }

            @Override
            public ActivityModule_ContributesPhotoBrowseActivity$PhotoBrowseActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        activityInjectors.put(SplashActivity.class, () -> new ActivityModule_ContributesSplashActivity$SplashActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(SplashActivity instance) {
            }

            @Override
            public ActivityModule_ContributesSplashActivity$SplashActivitySubcomponent build() {
                return DaggerAppComponent.this::injectActivity;
            }
        });
        fragmentInjectors.put(ClassEvaluateAppealFragment.class, () -> new FragmentModule_ContributesClassEvaluateAppealFragment$ClassEvaluateAppealFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateAppealFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateAppealFragment$ClassEvaluateAppealFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateAppealHomeFragment.class, () -> new FragmentModule_ContributesClassEvaluateAppealHomeFragment$ClassEvaluateAppealHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateAppealHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateAppealHomeFragment$ClassEvaluateAppealHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateEntryFragment.class, () -> new FragmentModule_ContributesClassEvaluateEntryFragment$ClassEvaluateEntryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateEntryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateEntryFragment$ClassEvaluateEntryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateEntryHistoryFragment.class, () -> new FragmentModule_ContributesClassEvaluateEntryHistoryFragment$ClassEvaluateEntryHistoryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateEntryHistoryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateEntryHistoryFragment$ClassEvaluateEntryHistoryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateEntryHomeFragment.class, () -> new FragmentModule_ContributesClassEvaluateEntryHomeFragment$ClassEvaluateEntryHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateEntryHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateEntryHomeFragment$ClassEvaluateEntryHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateEntryRecordFragment.class, () -> new FragmentModule_ContributesClassEvaluateEntryRecordFragment$ClassEvaluateEntryRecordFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateEntryRecordFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateEntryRecordFragment$ClassEvaluateEntryRecordFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateFragment.class, () -> new FragmentModule_ContributesClassEvaluateFragment$ClassEvaluateFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateFragment$ClassEvaluateFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateHonorHomeFragment.class, () -> new FragmentModule_ContributesClassEvaluateHonorHomeFragment$ClassEvaluateHonorHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateHonorHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateHonorHomeFragment$ClassEvaluateHonorHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateHonorListFragment.class, () -> new FragmentModule_ContributesClassEvaluateHonorListFragment$ClassEvaluateHonorListFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateHonorListFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateHonorListFragment$ClassEvaluateHonorListFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateHonorRecordsFragment.class, () -> new FragmentModule_ContributesClassEvaluateHonorRecordsFragment$ClassEvaluateHonorRecordsFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateHonorRecordsFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateHonorRecordsFragment$ClassEvaluateHonorRecordsFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateHonorVerifyFragment.class, () -> new FragmentModule_ContributesClassEvaluateHonorVerifyFragment$ClassEvaluateHonorVerifyFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateHonorVerifyFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateHonorVerifyFragment$ClassEvaluateHonorVerifyFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluatePickerStudentDialogFragment.class, () -> new FragmentModule_ContributesClassEvaluatePickerStudentDialogFragment$ClassEvaluatePickerStudentDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluatePickerStudentDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluatePickerStudentDialogFragment$ClassEvaluatePickerStudentDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateRuleFragment.class, () -> new FragmentModule_ContributesClassEvaluateRuleFragment$ClassEvaluateRuleFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateRuleFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateRuleFragment$ClassEvaluateRuleFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateRuleHomeFragment.class, () -> new FragmentModule_ContributesClassEvaluateRuleHomeFragment$ClassEvaluateRuleHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateRuleHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateRuleHomeFragment$ClassEvaluateRuleHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsClassContainerFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsClassContainerFragment$ClassEvaluateStatisticsClassContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsClassContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsClassContainerFragment$ClassEvaluateStatisticsClassContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsClassFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsClassFragment$ClassEvaluateStatisticsClassFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsClassFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsClassFragment$ClassEvaluateStatisticsClassFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsHomeFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsHomeFragment$ClassEvaluateStatisticsHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsHomeFragment$ClassEvaluateStatisticsHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsStudentContainerFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsStudentContainerFragment$ClassEvaluateStatisticsStudentContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsStudentContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsStudentContainerFragment$ClassEvaluateStatisticsStudentContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsStudentDetailDialogFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsStudentDetailDialogFragment$ClassEvaluateStatisticsStudentDetailDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsStudentDetailDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsStudentDetailDialogFragment$ClassEvaluateStatisticsStudentDetailDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(ClassEvaluateStatisticsStudentFragment.class, () -> new FragmentModule_ContributesClassEvaluateStatisticsStudentFragment$ClassEvaluateStatisticsStudentFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassEvaluateStatisticsStudentFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassEvaluateStatisticsStudentFragment$ClassEvaluateStatisticsStudentFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassGroupFragment.class, () -> new FragmentModule_ContributesClassGroupFragment$ClassGroupFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassGroupFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassGroupFragment$ClassGroupFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassHomeFragment.class, () -> new FragmentModule_ContributesClassHomeFragment$ClassHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassHomeFragment$ClassHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassLeaveApplyFragment.class, () -> new FragmentModule_ContributesClassLeaveApplyFragment$ClassLeaveApplyFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassLeaveApplyFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassLeaveApplyFragment$ClassLeaveApplyFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassLeaveApprovalFragment.class, () -> new FragmentModule_ContributesClassLeaveApprovalFragment$ClassLeaveApprovalFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassLeaveApprovalFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassLeaveApprovalFragment$ClassLeaveApprovalFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassLeaveContainerFragment.class, () -> new FragmentModule_ContributesClassLeaveContainerFragment$ClassLeaveContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassLeaveContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassLeaveContainerFragment$ClassLeaveContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassLeaveEditFragment.class, () -> new FragmentModule_ContributesClassLeaveEditFragment$ClassLeaveEditFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassLeaveEditFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassLeaveEditFragment$ClassLeaveEditFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassLeaveFragment.class, () -> new FragmentModule_ContributesClassLeaveFragment$ClassLeaveFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassLeaveFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassLeaveFragment$ClassLeaveFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassManageFragment.class, () -> new FragmentModule_ContributesClassManageFragment$ClassManageFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassManageFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassManageFragment$ClassManageFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassNoticeContentFragment.class, () -> new FragmentModule_ContributesClassNoticeContentFragment$ClassNoticeContentFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassNoticeContentFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassNoticeContentFragment$ClassNoticeContentFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassNoticeEditFragment.class, () -> new FragmentModule_ContributesClassNoticeEditFragment$ClassNoticeEditFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassNoticeEditFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassNoticeEditFragment$ClassNoticeEditFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassNoticeFragment.class, () -> new FragmentModule_ContributesClassNoticeFragment$ClassNoticeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassNoticeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassNoticeFragment$ClassNoticeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassReciveNoticeFragment.class, () -> new FragmentModule_ContributesClassReciveNoticeFragment$ClassReciveNoticeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassReciveNoticeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassReciveNoticeFragment$ClassReciveNoticeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSeatTableContainerFragment.class, () -> new FragmentModule_ContributesClassSeatTableContainerFragment$ClassSeatTableContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSeatTableContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSeatTableContainerFragment$ClassSeatTableContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSeatTableEditFragment.class, () -> new FragmentModule_ContributesClassSeatTableEditFragment$ClassSeatTableEditFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSeatTableEditFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSeatTableEditFragment$ClassSeatTableEditFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSeatTableFragment.class, () -> new FragmentModule_ContributesClassSeatTableFragment$ClassSeatTableFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSeatTableFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSeatTableFragment$ClassSeatTableFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSeatTableHomeFragment.class, () -> new FragmentModule_ContributesClassSeatTableHomeFragment$ClassSeatTableHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSeatTableHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSeatTableHomeFragment$ClassSeatTableHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassStudentFragment.class, () -> new FragmentModule_ContributesClassStudentFragment$ClassStudentFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassStudentFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassStudentFragment$ClassStudentFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSummonsContainerFragment.class, () -> new FragmentModule_ContributesClassSummonsContainerFragment$ClassSummonsContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSummonsContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSummonsContainerFragment$ClassSummonsContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSummonsEditFragment.class, () -> new FragmentModule_ContributesClassSummonsEditFragment$ClassSummonsEditFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSummonsEditFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSummonsEditFragment$ClassSummonsEditFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassSummonsFragment.class, () -> new FragmentModule_ContributesClassSummonsFragment$ClassSummonsFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassSummonsFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassSummonsFragment$ClassSummonsFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassTeacherFragment.class, () -> new FragmentModule_ContributesClassTeacherFragment$ClassTeacherFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassTeacherFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassTeacherFragment$ClassTeacherFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassTeacherHomeFragment.class, () -> new FragmentModule_ContributesClassTeacherHomeFragment$ClassTeacherHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassTeacherHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassTeacherHomeFragment$ClassTeacherHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ClassTeacherSummonsFragment.class, () -> new FragmentModule_ContributesClassTeacherSummonsFragment$ClassTeacherSummonsFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ClassTeacherSummonsFragment instance) {
            }

            @Override
            public FragmentModule_ContributesClassTeacherSummonsFragment$ClassTeacherSummonsFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(EvaluatePickerClassDialogFragment.class, () -> new FragmentModule_ContributesEvaluatePickerClassDialogFragment$EvaluatePickerClassDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(EvaluatePickerClassDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesEvaluatePickerClassDialogFragment$EvaluatePickerClassDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(EvaluatePickerRuleDialogFragment.class, () -> new FragmentModule_ContributesEvaluatePickerRuleDialogFragment$EvaluatePickerRuleDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(EvaluatePickerRuleDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesEvaluatePickerRuleDialogFragment$EvaluatePickerRuleDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(EvaluatePickerStudentDialogFragment.class, () -> new FragmentModule_ContributesEvaluatePickerStudentDialogFragment$EvaluatePickerStudentDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(EvaluatePickerStudentDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesEvaluatePickerStudentDialogFragment$EvaluatePickerStudentDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(ExamFragment.class, () -> new FragmentModule_ContributesExamFragment$ExamFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ExamFragment instance) {
            }

            @Override
            public FragmentModule_ContributesExamFragment$ExamFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(GrowupFragment.class, () -> new FragmentModule_ContributesGrowupFragment$GrowupFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(GrowupFragment instance) {
            }

            @Override
            public FragmentModule_ContributesGrowupFragment$GrowupFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeFragment.class, () -> new FragmentModule_ContributesHomeFragment$HomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeFragment$HomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkCollectionFragment.class, () -> new FragmentModule_ContributesHomeworkCollectionFragment$HomeworkCollectionFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkCollectionFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkCollectionFragment$HomeworkCollectionFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkCollectionHistoryFragment.class, () -> new FragmentModule_ContributesHomeworkCollectionHistoryFragment$HomeworkCollectionHistoryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkCollectionHistoryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkCollectionHistoryFragment$HomeworkCollectionHistoryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkCollectionHomeFragment.class, () -> new FragmentModule_ContributesHomeworkCollectionHomeFragment$HomeworkCollectionHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkCollectionHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkCollectionHomeFragment$HomeworkCollectionHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkExcellentHistoryFragment.class, () -> new FragmentModule_ContributesHomeworkExcellentHistoryFragment$HomeworkExcellentHistoryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkExcellentHistoryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkExcellentHistoryFragment$HomeworkExcellentHistoryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkExcellentHomeFragment.class, () -> new FragmentModule_ContributesHomeworkExcellentHomeFragment$HomeworkExcellentHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkExcellentHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkExcellentHomeFragment$HomeworkExcellentHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkExcellentUploadFragment.class, () -> new FragmentModule_ContributesHomeworkExcellentUploadFragment$HomeworkExcellentUploadFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkExcellentUploadFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkExcellentUploadFragment$HomeworkExcellentUploadFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkFragment.class, () -> new FragmentModule_ContributesHomeworkFragment$HomeworkFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkFragment$HomeworkFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkPublishDialogFragment.class, () -> new FragmentModule_ContributesHomeworkPublishDialogFragment$HomeworkPublishDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkPublishDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkPublishDialogFragment$HomeworkPublishDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(HomeworkPublishHistoryFragment.class, () -> new FragmentModule_ContributesHomeworkPublishHistoryFragment$HomeworkPublishHistoryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkPublishHistoryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkPublishHistoryFragment$HomeworkPublishHistoryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkPublishHomeFragment.class, () -> new FragmentModule_ContributesHomeworkPublishHomeFragment$HomeworkPublishHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkPublishHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkPublishHomeFragment$HomeworkPublishHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkPushishFragment.class, () -> new FragmentModule_ContributesHomeworkPushishFragment$HomeworkPushishFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkPushishFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkPushishFragment$HomeworkPushishFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkStatisticsHomeFragment.class, () -> new FragmentModule_ContributesHomeworkStatisticsHomeFragment$HomeworkStatisticsHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkStatisticsHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkStatisticsHomeFragment$HomeworkStatisticsHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkStatisticsSingleClassFragment.class, () -> new FragmentModule_ContributesHomeworkStatisticsSingleClassFragment$HomeworkStatisticsSingleClassFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkStatisticsSingleClassFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkStatisticsSingleClassFragment$HomeworkStatisticsSingleClassFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkStatisticsSingleFragment.class, () -> new FragmentModule_ContributesHomeworkStatisticsSingleFragment$HomeworkStatisticsSingleFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkStatisticsSingleFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkStatisticsSingleFragment$HomeworkStatisticsSingleFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkStatisticsTermClassFragment.class, () -> new FragmentModule_ContributesHomeworkStatisticsTermClassFragment$HomeworkStatisticsTermClassFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkStatisticsTermClassFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkStatisticsTermClassFragment$HomeworkStatisticsTermClassFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(HomeworkStatisticsTermFragment.class, () -> new FragmentModule_ContributesHomeworkStatisticsTermFragment$HomeworkStatisticsTermFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(HomeworkStatisticsTermFragment instance) {
            }

            @Override
            public FragmentModule_ContributesHomeworkStatisticsTermFragment$HomeworkStatisticsTermFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(PrimarySchoolEvaluateOperateRecordFragment.class, () -> new FragmentModule_ContributesPrimarySchoolEvaluateOperateRecordFragment$PrimarySchoolEvaluateOperateRecordFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(PrimarySchoolEvaluateOperateRecordFragment instance) {
            }

            @Override
            public FragmentModule_ContributesPrimarySchoolEvaluateOperateRecordFragment$PrimarySchoolEvaluateOperateRecordFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(RegisterHomeworkNotHandInDialogFragment.class, () -> new FragmentModule_ContributesRegisterHomeworkNotHandInDialogFragment$RegisterHomeworkNotHandInDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(RegisterHomeworkNotHandInDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesRegisterHomeworkNotHandInDialogFragment$RegisterHomeworkNotHandInDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(RegisterWorkQualityDialogFragment.class, () -> new FragmentModule_ContributesRegisterWorkQualityDialogFragment$RegisterWorkQualityDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(RegisterWorkQualityDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesRegisterWorkQualityDialogFragment$RegisterWorkQualityDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateAppealFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateAppealFragment$SchoolEvaluateAppealFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateAppealFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateAppealFragment$SchoolEvaluateAppealFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateAppealListFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateAppealListFragment$SchoolEvaluateAppealListFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateAppealListFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateAppealListFragment$SchoolEvaluateAppealListFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateClassDetailFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateClassDetailFragment$SchoolEvaluateClassDetailFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateClassDetailFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateClassDetailFragment$SchoolEvaluateClassDetailFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateClassDetailSchoolFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateClassDetailSchoolFragment$SchoolEvaluateClassDetailSchoolFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateClassDetailSchoolFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateClassDetailSchoolFragment$SchoolEvaluateClassDetailSchoolFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateClassDetailUserFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateClassDetailUserFragment$SchoolEvaluateClassDetailUserFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateClassDetailUserFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateClassDetailUserFragment$SchoolEvaluateClassDetailUserFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateDeductionDetailDialogFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateDeductionDetailDialogFragment$SchoolEvaluateDeductionDetailDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateDeductionDetailDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateDeductionDetailDialogFragment$SchoolEvaluateDeductionDetailDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateFragment$SchoolEvaluateFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateFragment$SchoolEvaluateFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateOperateEditFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateOperateEditFragment$SchoolEvaluateOperateEditFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateOperateEditFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateOperateEditFragment$SchoolEvaluateOperateEditFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateOperateFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateOperateFragment$SchoolEvaluateOperateFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateOperateFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateOperateFragment$SchoolEvaluateOperateFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateOperateRecordFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateOperateRecordFragment$SchoolEvaluateOperateRecordFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateOperateRecordFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateOperateRecordFragment$SchoolEvaluateOperateRecordFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateSchemeFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateSchemeFragment$SchoolEvaluateSchemeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateSchemeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateSchemeFragment$SchoolEvaluateSchemeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolEvaluateStatisticFragment.class, () -> new FragmentModule_ContributesSchoolEvaluateStatisticFragment$SchoolEvaluateStatisticFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolEvaluateStatisticFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolEvaluateStatisticFragment$SchoolEvaluateStatisticFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolHomeFragment.class, () -> new FragmentModule_ContributesSchoolHomeFragment$SchoolHomeFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolHomeFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolHomeFragment$SchoolHomeFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SchoolSystemLookFragment.class, () -> new FragmentModule_ContributesSchoolSystemLookFragment$SchoolSystemLookFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SchoolSystemLookFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSchoolSystemLookFragment$SchoolSystemLookFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ShowSubjectHomeworkDialogFragment.class, () -> new FragmentModule_ContributesShowSubjectHomeworkDialogFragment$ShowSubjectHomeworkDialogFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ShowSubjectHomeworkDialogFragment instance) {
            }

            @Override
            public FragmentModule_ContributesShowSubjectHomeworkDialogFragment$ShowSubjectHomeworkDialogFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectDialogFragment;
            }
        });
        fragmentInjectors.put(SubjectExerciseContainerFragment.class, () -> new FragmentModule_ContributesSubjectExerciseContainerFragment$SubjectExerciseContainerFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SubjectExerciseContainerFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSubjectExerciseContainerFragment$SubjectExerciseContainerFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SubjectExerciseFragment.class, () -> new FragmentModule_ContributesSubjectExerciseFragment$SubjectExerciseFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SubjectExerciseFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSubjectExerciseFragment$SubjectExerciseFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SubjectExercisePublishFragment.class, () -> new FragmentModule_ContributesSubjectExercisePublishFragment$SubjectExercisePublishFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SubjectExercisePublishFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSubjectExercisePublishFragment$SubjectExercisePublishFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(SubjectExerciseRecordFragment.class, () -> new FragmentModule_ContributesSubjectExerciseRecordFragment$SubjectExerciseRecordFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(SubjectExerciseRecordFragment instance) {
            }

            @Override
            public FragmentModule_ContributesSubjectExerciseRecordFragment$SubjectExerciseRecordFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
        fragmentInjectors.put(ThermometryFragment.class, () -> new FragmentModule_ContributesThermometryFragment$ThermometryFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(ThermometryFragment instance) {
            }

            @Override
            public FragmentModule_ContributesThermometryFragment$ThermometryFragmentSubcomponent build() {
                return DaggerAppComponent.this::injectFragment;
            }
        });
    }

    @Override
    public void inject2(SCApplication application) {
        SCApplication_MembersInjector.injectActivityInjector(application,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors));
    }

    private void injectActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
    }

    private void injectFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    }

    private void injectDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    }
}
