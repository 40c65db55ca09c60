/*
 * Builds the whole object graph in its constructor and serves it to the app's activities and
 * fragments. The constructor creates cached providers for the HTTP client, Api, seven repositories
 * and ApiManager. It then registers one provider per view model in a class-keyed map handed to
 * ViewModelFactory, and fills class-keyed injector maps for activities and fragments.
 * inject(SCApplication) gives the application a dispatcher over the activity map. Each activity it
 * injects receives the shared fragment dispatcher, which sets the view model factory on fragments
 * and dialog fragments.
 */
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
 * AndroidInjection / AndroidSupportInjection has an injector: put() maps its class to injectActivity,
 * injectFragment or injectDialogFragment.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // DoubleCheck caches the factory, so every injected activity, fragment and dialog fragment
    // gets the same ViewModelFactory instance.
    private final Provider<ViewModelFactory> viewModelFactory;
    // Keys are concrete classes. The dispatcher looks up the exact runtime class of the object
    // being injected, so a subclass of a registered activity needs its own entry.
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors =
            new HashMap<>();
    // One map holds both plain fragments and dialog fragments. The value decides which injection
    // method runs, while the key only selects the entry.
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors =
            new HashMap<>();
    // This one dispatcher instance, built over fragmentInjectors, is handed to every activity in
    // injectActivity.
    private final DispatchingAndroidInjector<Fragment> fragmentInjector =
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors);

    // Each call builds an independent graph with its own AppModule. The app-wide instances are
    // therefore single only within the component returned here.
    public static AppComponent create() {
        return new DaggerAppComponent(new AppModule());
    }

    // Nothing is constructed here beyond provider objects and map entries. The client, Api,
    // repositories and view models are created only when a provider's get() is first called.
    private DaggerAppComponent(AppModule appModule) {
        // The client provider is cached and reached only through Api's factory, so the client is
        // created when Api is first requested.
        Provider<Api> api = DoubleCheck.provider(AppModule_ProvideApiFactory.create(appModule,
                DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule))));
        // Each repository gets the same cached Api, and ApiManager receives Api plus the seven
        // repositories. DoubleCheck defers every call until the first get(), after which the same
        // instance is returned.
        Provider<ApiManager> apiManager = DoubleCheck.provider(ApiManager_Factory.create(api,
                DoubleCheck.provider(UserRepository_Factory.create(api)),
                DoubleCheck.provider(SchoolRepository_Factory.create(api)),
                DoubleCheck.provider(SchoolEvaluateRepository_Factory.create(api)),
                DoubleCheck.provider(CommonRepository_Factory.create(api)),
                DoubleCheck.provider(ClassManageRepository_Factory.create(api)),
                DoubleCheck.provider(ClassEvaluateRepository_Factory.create(api)),
                DoubleCheck.provider(HomeworkRepository_Factory.create(api))));

        // Every view model here depends only on ApiManager, so all screens share one ApiManager
        // and its repositories. These providers are not wrapped in DoubleCheck, so this graph does
        // not cache view models.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        // The raw Provider cast is needed because each factory is a Provider of its own view model
        // type, which is not a Provider<ViewModel> under Java generics. Nothing checks that the
        // key matches the factory, so a new entry must pair its class with its own factory.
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
        // This entry backs SchoolHomeViewModel, the view model SchoolHomeFragment requests by
        // class.
        viewModels.put(SchoolHomeViewModel.class, (Provider) SchoolHomeViewModel_Factory.create(apiManager));
        viewModels.put(SchoolSystemViewModel.class, (Provider) SchoolSystemViewModel_Factory.create(apiManager));
        viewModels.put(SplashViewModel.class, (Provider) SplashViewModel_Factory.create(apiManager));
        viewModels.put(SubjectExercisePublishViewModel.class, (Provider) SubjectExercisePublishViewModel_Factory.create(apiManager));
        viewModels.put(SubjectExerciseViewModel.class, (Provider) SubjectExerciseViewModel_Factory.create(apiManager));
        viewModels.put(UserViewModel.class, (Provider) UserViewModel_Factory.create(apiManager));
        // The lambda hands the factory the map filled above. Because the factory itself is cached,
        // one map and one factory serve the whole app.
        viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(() -> viewModels));

        // Each put pairs a class with the injection method for its base class. The method
        // reference compiles only if the class can be passed to that method. For example,
        // ChoiceSchoolActivity is accepted by injectActivity only if it extends BaseActivity.
        put(activityInjectors, ChoiceSchoolActivity.class, this::injectActivity);
        put(activityInjectors, LoginActivity.class, this::injectActivity);
        put(activityInjectors, MainActivity.class, this::injectActivity);
        put(activityInjectors, NoticeActivity.class, this::injectActivity);
        put(activityInjectors, PhotoBrowseActivity.class, this::injectActivity);
        put(activityInjectors, SplashActivity.class, this::injectActivity);
        // Plain fragments go to injectFragment, which requires them to extend BaseFragment.
        put(fragmentInjectors, ClassEvaluateAppealFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateAppealHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateEntryFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateEntryHistoryFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateEntryHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateEntryRecordFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateHonorHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateHonorListFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateHonorRecordsFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateHonorVerifyFragment.class, this::injectFragment);
        // Dialog fragments go into the same fragment map but use injectDialogFragment, which
        // accepts only BaseDialogFragment subclasses. The one fragment dispatcher handles both
        // kinds.
        put(fragmentInjectors, ClassEvaluatePickerStudentDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, ClassEvaluateRuleFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateRuleHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsClassContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsClassFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsStudentContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsStudentDetailDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, ClassEvaluateStatisticsStudentFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassGroupFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassLeaveApplyFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassLeaveApprovalFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassLeaveContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassLeaveEditFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassLeaveFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassManageFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassNoticeContentFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassNoticeEditFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassNoticeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassReciveNoticeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSeatTableContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSeatTableEditFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSeatTableFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSeatTableHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassStudentFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSummonsContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSummonsEditFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassSummonsFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassTeacherFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassTeacherHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, ClassTeacherSummonsFragment.class, this::injectFragment);
        put(fragmentInjectors, EvaluatePickerClassDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, EvaluatePickerRuleDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, EvaluatePickerStudentDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, ExamFragment.class, this::injectFragment);
        put(fragmentInjectors, GrowupFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkCollectionFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkCollectionHistoryFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkCollectionHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkExcellentHistoryFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkExcellentHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkExcellentUploadFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkPublishDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, HomeworkPublishHistoryFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkPublishHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkPushishFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkStatisticsHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkStatisticsSingleClassFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkStatisticsSingleFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkStatisticsTermClassFragment.class, this::injectFragment);
        put(fragmentInjectors, HomeworkStatisticsTermFragment.class, this::injectFragment);
        put(fragmentInjectors, PrimarySchoolEvaluateOperateRecordFragment.class, this::injectFragment);
        put(fragmentInjectors, RegisterHomeworkNotHandInDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, RegisterWorkQualityDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, SchoolEvaluateAppealFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateAppealListFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateClassDetailFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateClassDetailSchoolFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateClassDetailUserFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateDeductionDetailDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, SchoolEvaluateFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateOperateEditFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateOperateFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateOperateRecordFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateSchemeFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolEvaluateStatisticFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolHomeFragment.class, this::injectFragment);
        put(fragmentInjectors, SchoolSystemLookFragment.class, this::injectFragment);
        put(fragmentInjectors, ShowSubjectHomeworkDialogFragment.class, this::injectDialogFragment);
        put(fragmentInjectors, SubjectExerciseContainerFragment.class, this::injectFragment);
        put(fragmentInjectors, SubjectExerciseFragment.class, this::injectFragment);
        put(fragmentInjectors, SubjectExercisePublishFragment.class, this::injectFragment);
        put(fragmentInjectors, SubjectExerciseRecordFragment.class, this::injectFragment);
        // A HashMap put with an existing key replaces the earlier entry, so a class listed twice
        // keeps only its last injection method.
        put(fragmentInjectors, ThermometryFragment.class, this::injectFragment);
    }

    // This runs against the map the constructor filled, so every activity registered above can be
    // injected once the application holds this dispatcher.
    @Override
    public void inject(SCApplication application) {
        // Each call makes a new dispatcher, and all of them read the same activity map.
        SCApplication_MembersInjector.injectActivityInjector(application,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors));
    }

    // Adapts a plain injection method to the map's value type. S ties the class key to the
    // injector's argument type, and T is Activity or Fragment to match the map.
    private static <T, S extends T> void put(Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectors,
                                             Class<S> type, AndroidInjector<S> injector) {
        // The factory ignores the instance it is given and returns the same injector every time.
        // The injector is a method reference on this component, so it holds no state for a single
        // screen.
        AndroidInjector.Factory<S> factory = instance -> injector;
        // The provider likewise returns the one factory object made above, so a lookup allocates
        // nothing new.
        injectors.put(type, () -> factory);
    }

    // Activities get the view model factory and the shared fragment dispatcher. Fragments hosted
    // by these activities reach their injector through that dispatcher.
    private void injectActivity(BaseActivity instance) {
        // get() returns the cached factory, the same object for each activity.
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
    }

    // Fragments receive only the view model factory; unlike activities, they are not given a
    // fragment dispatcher here.
    private void injectFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    }

    // Mirrors injectFragment for classes that extend BaseDialogFragment, giving them the same
    // cached view model factory.
    private void injectDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    }
}
