package com.syvitor.smartclass.dataservice;

import com.syvitor.smartclass.repository.ClassEvaluateRepository;
import com.syvitor.smartclass.repository.ClassManageRepository;
import com.syvitor.smartclass.repository.CommonRepository;
import com.syvitor.smartclass.repository.HomeworkRepository;
import com.syvitor.smartclass.repository.SchoolEvaluateRepository;
import com.syvitor.smartclass.repository.SchoolRepository;
import com.syvitor.smartclass.repository.UserRepository;

import dagger.MembersInjector;

/**
 * Writes straight to ApiManager's fields, so those fields cannot be private; each setter stores
 * whatever it is given, null included.
 */
public final class ApiManager_MembersInjector implements MembersInjector<ApiManager> {
  /**
   * Overwrites any repository already set, so calling it again replaces the earlier one.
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
