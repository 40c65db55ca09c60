/*
 * Builds a ready-to-use ApiManager from eight providers: the Api goes into the constructor, and
 * the seven repositories are then written into its fields through the static setters of
 * ApiManager_MembersInjector. create() only stores the providers, and get() calls the static
 * newApiManager(), which does construction and field injection in one step and can also be used
 * without a factory instance. Each get() call builds a new ApiManager and asks every provider for
 * a value once, so whether two managers share a repository depends only on how those providers
 * supply their values.
 */
package com.syvitor.smartclass.dataservice;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.repository.ClassEvaluateRepository;
import com.syvitor.smartclass.repository.ClassManageRepository;
import com.syvitor.smartclass.repository.CommonRepository;
import com.syvitor.smartclass.repository.HomeworkRepository;
import com.syvitor.smartclass.repository.SchoolEvaluateRepository;
import com.syvitor.smartclass.repository.SchoolRepository;
import com.syvitor.smartclass.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiManager_Factory implements Factory<ApiManager> {
  /**
   * The Api is the one dependency needed at construction time; the repositories are assigned
   * afterwards, so they are not available inside ApiManager's constructor.
   */
  private final Provider<Api> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<ClassManageRepository> classManageRepositoryProvider;

  private final Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  public ApiManager_Factory(
      Provider<Api> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ClassManageRepository> classManageRepositoryProvider,
      Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.schoolEvaluateRepositoryProvider = schoolEvaluateRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.classManageRepositoryProvider = classManageRepositoryProvider;
    this.classEvaluateRepositoryProvider = classEvaluateRepositoryProvider;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
  }

  /**
   * Returns a fresh ApiManager on every call rather than caching one, since newApiManager
   * constructs a new instance each time.
   */
  @Override
  public ApiManager get() {
    return newApiManager(
        apiProvider,
        userRepositoryProvider,
        schoolRepositoryProvider,
        schoolEvaluateRepositoryProvider,
        commonRepositoryProvider,
        classManageRepositoryProvider,
        classEvaluateRepositoryProvider,
        homeworkRepositoryProvider);
  }

  /**
   * Stores the providers without calling any of them, so no Api or repository is requested until
   * get() runs.
   */
  public static ApiManager_Factory create(
      Provider<Api> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ClassManageRepository> classManageRepositoryProvider,
      Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider) {
    return new ApiManager_Factory(
        apiProvider,
        userRepositoryProvider,
        schoolRepositoryProvider,
        schoolEvaluateRepositoryProvider,
        commonRepositoryProvider,
        classManageRepositoryProvider,
        classEvaluateRepositoryProvider,
        homeworkRepositoryProvider);
  }

  public static ApiManager newApiManager(
      Provider<Api> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ClassManageRepository> classManageRepositoryProvider,
      Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider) {
    // The instance must exist before the setters can write into it, which is why the Api is
    // fetched first and the repositories after.
    ApiManager instance = new ApiManager(apiProvider.get());
    // The setters only assign fields, so their order carries no dependency between repositories;
    // it matches the order used by injectMembers.
    ApiManager_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
    ApiManager_MembersInjector.setSchoolRepository(instance, schoolRepositoryProvider.get());
    ApiManager_MembersInjector.setSchoolEvaluateRepository(
        instance, schoolEvaluateRepositoryProvider.get());
    ApiManager_MembersInjector.setCommonRepository(instance, commonRepositoryProvider.get());
    ApiManager_MembersInjector.setClassManageRepository(
        instance, classManageRepositoryProvider.get());
    ApiManager_MembersInjector.setClassEvaluateRepository(
        instance, classEvaluateRepositoryProvider.get());
    ApiManager_MembersInjector.setHomeworkRepository(instance, homeworkRepositoryProvider.get());
    // If any provider throws above, the exception propagates and this partly filled instance is
    // never returned.
    return instance;
  }
}
