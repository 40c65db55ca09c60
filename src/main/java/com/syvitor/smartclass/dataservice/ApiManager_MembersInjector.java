/*
 * Fills the seven repository fields of an ApiManager that already exists. injectMembers asks each
 * stored provider for one value and hands it to the matching static setter; ApiManager_Factory
 * calls the same setters directly when it builds a new manager, so both paths write the fields
 * identically. The setters assign the fields straight on the instance, so those fields must be
 * reachable from this package.
 */
package com.syvitor.smartclass.dataservice;

import com.syvitor.smartclass.repository.ClassEvaluateRepository;
import com.syvitor.smartclass.repository.ClassManageRepository;
import com.syvitor.smartclass.repository.CommonRepository;
import com.syvitor.smartclass.repository.HomeworkRepository;
import com.syvitor.smartclass.repository.SchoolEvaluateRepository;
import com.syvitor.smartclass.repository.SchoolRepository;
import com.syvitor.smartclass.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiManager_MembersInjector implements MembersInjector<ApiManager> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<ClassManageRepository> classManageRepositoryProvider;

  private final Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider;

  private final Provider<HomeworkRepository> homeworkRepositoryProvider;

  /**
   * Only keeps the providers; no repository is requested until injectMembers runs.
   */
  public ApiManager_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<SchoolEvaluateRepository> schoolEvaluateRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ClassManageRepository> classManageRepositoryProvider,
      Provider<ClassEvaluateRepository> classEvaluateRepositoryProvider,
      Provider<HomeworkRepository> homeworkRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.schoolEvaluateRepositoryProvider = schoolEvaluateRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.classManageRepositoryProvider = classManageRepositoryProvider;
    this.classEvaluateRepositoryProvider = classEvaluateRepositoryProvider;
    this.homeworkRepositoryProvider = homeworkRepositoryProvider;
  }

  /**
   * Calling this again on the same instance replaces every repository with new provider values,
   * while the Api given to the constructor is left alone.
   */
  @Override
  public void injectMembers(ApiManager instance) {
    setUserRepository(instance, userRepositoryProvider.get());
    setSchoolRepository(instance, schoolRepositoryProvider.get());
    setSchoolEvaluateRepository(instance, schoolEvaluateRepositoryProvider.get());
    setCommonRepository(instance, commonRepositoryProvider.get());
    setClassManageRepository(instance, classManageRepositoryProvider.get());
    setClassEvaluateRepository(instance, classEvaluateRepositoryProvider.get());
    setHomeworkRepository(instance, homeworkRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null for ApiManager's
   * later use.
   */
  public static void setUserRepository(ApiManager instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setSchoolRepository(ApiManager instance, SchoolRepository schoolRepository) {
    instance.schoolRepository = schoolRepository;
  }

  public static void setSchoolEvaluateRepository(
      ApiManager instance, SchoolEvaluateRepository schoolEvaluateRepository) {
    instance.schoolEvaluateRepository = schoolEvaluateRepository;
  }

  public static void setCommonRepository(ApiManager instance, CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void setClassManageRepository(
      ApiManager instance, ClassManageRepository classManageRepository) {
    instance.classManageRepository = classManageRepository;
  }

  public static void setClassEvaluateRepository(
      ApiManager instance, ClassEvaluateRepository classEvaluateRepository) {
    instance.classEvaluateRepository = classEvaluateRepository;
  }

  public static void setHomeworkRepository(
      ApiManager instance, HomeworkRepository homeworkRepository) {
    instance.homeworkRepository = homeworkRepository;
  }
}
