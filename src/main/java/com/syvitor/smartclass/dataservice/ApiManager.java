/*
 * Facade between screens and the backend: each method adds the logged-in user's school id and user
 * id, serializes list or object arguments to JSON strings with FastJson, and returns a
 * repository's Observable or Completable, or in two methods one from the raw Api. The logged-in
 * SCUser is cached in memory and mirrored as JSON in shared preferences under one key; the login
 * methods write it, the constructor and getCurrentUser read it back, and clearLoginUser drops it.
 * Most calls therefore need a logged-in user, and many paged calls send a fixed page size of 15.
 */
package com.syvitor.smartclass.dataservice;

import android.support.annotation.NonNull;

import com.syvitor.smartclass.api.Api;
import com.syvitor.smartclass.api.ApiResponseMapper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCClassEvaluateAppeal;
import com.syvitor.smartclass.model.SCClassEvaluateEntryEvent;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.model.SCClassPerformance;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCExcellentHomework;
import com.syvitor.smartclass.model.SCGrade;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.model.SCHomeworkHandIn;
import com.syvitor.smartclass.model.SCHomeworkStatistics;
import com.syvitor.smartclass.model.SCHonor;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCLeave;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCProject;
import com.syvitor.smartclass.model.SCResponseFile;
import com.syvitor.smartclass.model.SCScheme;
import com.syvitor.smartclass.model.SCSchool;
import com.syvitor.smartclass.model.SCSchoolEvaluateAppeal;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistic;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.model.SCStudentEvaluateEvent;
import com.syvitor.smartclass.model.SCStudentPerformance;
import com.syvitor.smartclass.model.SCSubjectExercise;
import com.syvitor.smartclass.model.SCSubjectExerciseAnswer;
import com.syvitor.smartclass.model.SCSummons;
import com.syvitor.smartclass.model.SCTeacher;
import com.syvitor.smartclass.model.SCUser;
import com.syvitor.smartclass.model.SCWeek;
import com.syvitor.smartclass.model.SystemContent;
import com.syvitor.smartclass.repository.ClassEvaluateRepository;
import com.syvitor.smartclass.repository.ClassManageRepository;
import com.syvitor.smartclass.repository.CommonRepository;
import com.syvitor.smartclass.repository.HomeworkRepository;
import com.syvitor.smartclass.repository.SchoolEvaluateRepository;
import com.syvitor.smartclass.repository.SchoolRepository;
import com.syvitor.smartclass.repository.UserRepository;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ApiManager {
    /**
     * Called directly only by getExcellentHomeworks and submitTeacherLeave; every other remote
     * call goes through a repository.
     */
    private final Api api;

    /**
     * Cached login user; null means logged out unless loadLoginUser later finds a stored JSON
     * copy.
     */
    private SCUser user;

    /**
     * The constructor does not assign this or the other repository fields; they must be set before
     * any delegating method runs, or that call throws NullPointerException.
     */
    UserRepository userRepository;

    SchoolRepository schoolRepository;

    SchoolEvaluateRepository schoolEvaluateRepository;

    CommonRepository commonRepository;

    ClassManageRepository classManageRepository;

    ClassEvaluateRepository classEvaluateRepository;

    HomeworkRepository homeworkRepository;

    /**
     * Restoring the stored user here makes isLoggedIn correct right after the app restarts, before
     * any login call.
     */
    public ApiManager(Api api) {
        this.api = api;
        loadLoginUser();
    }

    /**
     * When the preference is missing or empty, user is left as it was; otherwise the JSON string
     * is parsed by FastJson into an SCUser.
     */
    private void loadLoginUser() {
        String userJson = SPHelper.getString("smartclass.key.loginuser", "");
        if (!StringUtils.isEmpty(userJson)) {
            this.user = FastJsonHelper.fromJson(userJson, SCUser.class);
        }
    }

    /**
     * Checks only the in-memory copy; unlike getCurrentUser it does not retry reading the
     * preferences.
     */
    public boolean isLoggedIn() {

        return this.user != null;
    }

    /**
     * Logging out forgets both the saved user and the one held in memory.
     */
    public void clearLoginUser() {
        this.user = null;
        SPHelper.resetFlag("smartclass.key.loginuser");
    }

    /**
     * Re-reads the preferences when the cache is empty, so a user stored after construction is
     * still found; returns null when nothing is stored.
     */
    public SCUser getCurrentUser() {
        if (user == null) {
            loadLoginUser();
        }

        return this.user;
    }

    /**
     * Runs when an API method is invoked, not when its stream is subscribed, so with no logged-in
     * user (or a user without a school) the call throws NullPointerException at once instead of
     * signalling onError.
     */
    private String getSchoolId() {

        return getCurrentUser().getSchool().getSchoolid();
    }

    /**
     * Same eager evaluation and NullPointerException rule as getSchoolId.
     */
    private String getUserId() {

        return getCurrentUser().getUserid();
    }

    /**
     * The doOnNext side effect runs only after subscription and once per emitted user: it caches
     * the user and saves it as JSON before downstream observers receive it, so their handlers
     * already see a logged-in state. A failed login emits no user and leaves the previous one in
     * place.
     */
    public Observable<SCUser> loginByAccount(@NonNull String userid, @NonNull String pwd) {

        return userRepository.login(userid, pwd)
                .doOnNext(user -> {
                    this.user = user;
                    SPHelper.putString("smartclass.key.loginuser", FastJsonHelper.toJson(this.user));
                });
    }

    /**
     * Same caching and saving as loginByAccount; schoolId and type are forwarded unchanged to
     * loginWithSchool.
     */
    public Observable<SCUser> login(@NonNull String schoolId,
                                    @NonNull String userId,
                                    @NonNull String password,
                                    int type) {

        return userRepository.loginWithSchool(schoolId,
                userId,
                password,
                type)
                .doOnNext(user -> {
                    this.user = user;
                    SPHelper.putString("smartclass.key.loginuser", FastJsonHelper.toJson(this.user));
                });
    }

    /**
     * Reads no user ids, so it works before login.
     */
    public Observable<List<SCSchool>> searchSchools(String areaCode) {

        return commonRepository.searchSchools(areaCode);
    }

    public Completable changePassword(String oldPassword, String newPassword) {

        return userRepository.changePassword(getSchoolId(),
                getUserId(),
                oldPassword,
                newPassword);
    }

    /**
     * Neither upload reads user ids, so both also work before login.
     */
    public Observable<SCImage> uploadImage(String dataUrl) {

        return commonRepository.uploadImage(dataUrl);
    }

    public Observable<SCResponseFile> uploadFile(String dateUrl) {

        return commonRepository.uploadFile(dateUrl);
    }

    /**
     * The grade list travels as one JSON string; for example, one map with id mapped to 3 becomes
     * the array [{"id":"3"}].
     */
    public Observable<List<SCClass>> getClassesWithStudents(List<Map<String, String>> grades) {
        String gradesJson = FastJsonHelper.toJson(grades);

        return classManageRepository.loadClassStudents(getSchoolId(), gradesJson);
    }

    /**
     * Grade, week and evaluation-cycle lookups send only the cached user's school id.
     */
    public Observable<List<SCGrade>> getGrades() {

        return schoolRepository.getGrades(getSchoolId());
    }

    public Observable<List<SCWeek>> getWeeks() {

        return schoolRepository.getWeeks(getSchoolId());
    }

    public Observable<List<SCSchoolEvaluateCycle>> getSchoolEvaluateCycles() {

        return schoolEvaluateRepository.getEvaluateCycles(getSchoolId());
    }

    /**
     * Taken from the cached user, so it makes no network call and reflects the classes known at
     * login.
     */
    public List<SCClassRole> getClassRoles() {

        return getCurrentUser().getClasses();
    }

    /**
     * The image list is serialized to one JSON string before it is sent together with the user id.
     */
    public Observable<String> submitFeedback(String data, String contact, List<SCImage> images) {
        String imagesJson = FastJsonHelper.toJson(images);

        return commonRepository.submitFeedback(getUserId(),
                data,
                contact,
                imagesJson);
    }

    /**
     * These role flags all read the cached user without a network call; with no logged-in user
     * they throw NullPointerException.
     */
    public boolean isSchoolSchement() {

        return getCurrentUser().isSchoolSchement();
    }

    public boolean isMaster() {

        return getCurrentUser().isMaster();
    }

    public boolean isTeacher() {

        return getCurrentUser().isTeacher();
    }

    public boolean isStudent() {

        return getCurrentUser().isStudent();
    }

    public boolean isClassDuty() {

        return getCurrentUser().isClassDuty();
    }

    public String getAvatar() {

        return getCurrentUser().getAvatar();
    }

    /**
     * pageNum and pageSize are forwarded unchanged; here the caller chooses the page size.
     */
    public Observable<List<SCHonor>> getHonors(@NonNull String classId, int pageNum, int pageSize) {

        return classManageRepository.loadClassHonors(getSchoolId(),
                classId,
                pageNum,
                pageSize);
    }

    /**
     * day is forwarded as given, with a fixed page size of 15.
     */
    public Observable<List<SCNotice>> getNotices(@NonNull String classId, int day) {

        return classManageRepository.loadClassNotices(getSchoolId(),
                getUserId(),
                classId,
                day,
                15);
    }

    /**
     * passStatus is forwarded unchanged alongside the reply text.
     */
    public Completable addSchoolEvaluate(@NonNull String appealid, @NonNull String reply, int passStatus) {

        return schoolEvaluateRepository.approveAppeal(getSchoolId(),
                getUserId(),
                appealid,
                reply,
                passStatus);
    }

    /**
     * id and content are forwarded as given; only the image list is serialized to JSON.
     */
    public Observable<String> submitSchoolEvaluateAppeal(@NonNull String id,
                                                         @NonNull String content,
                                                         List<SCImage> images) {
        String imagesJson = FastJsonHelper.toJson(images);

        return schoolEvaluateRepository.submitAppeal(getSchoolId(),
                getUserId(),
                id,
                content,
                imagesJson);
    }

    public Completable exitClass(@NonNull String feedback) {

        return classManageRepository.resetStudentPassword(getSchoolId(),
                getUserId(),
                feedback);
    }

    public Completable assignClassRole(@NonNull String classId, @NonNull String leaderid) {

        // No class-role endpoint exists: the leader gets class-admin rights (studentautherrole, authtype 1).
        return classManageRepository.assignStudentAuthRole(getSchoolId(),
                getUserId(),
                leaderid,
                1);
    }

    /**
     * Three arguments are each serialized to JSON; note that the repository receives subjectids
     * before the user id, unlike most calls here.
     */
    public Observable<String> submitExerciseAnswer(@NonNull List<Map<String, String>> subjectids,
                                                   @NonNull String exerciseid,
                                                   @NonNull String duration,
                                                   @NonNull List<SCImage> attachments,
                                                   @NonNull SCSubjectExerciseAnswer answers) {
        String attachmentsJson = FastJsonHelper.toJson(attachments);
        String answersJson = FastJsonHelper.toJson(answers);
        String subjectidsJson = FastJsonHelper.toJson(subjectids);

        return classManageRepository.publishSubjectExercise(getSchoolId(),
                subjectidsJson,
                getUserId(),
                exerciseid,
                duration,
                attachmentsJson,
                answersJson);
    }

    /**
     * status is forwarded unchanged together with the user id.
     */
    public Observable<List<SCSubjectExercise>> getSubjectExercises(@NonNull String subjectid, int status) {

        return classManageRepository.loadClassSubjectExercises(getSchoolId(),
                subjectid,
                getUserId(),
                status);
    }

    /**
     * The repository forwards its 3rd argument as classid and its 2nd as userid.
     */
    public Completable deleteSubjectExercise(@NonNull String classId, @NonNull String exerciseId) {

        return classManageRepository.deleteSubjectExercise(getSchoolId(),
                getUserId(),
                classId,
                exerciseId);
    }

    /**
     * The attachment maps are sent as one JSON array string.
     */
    public Completable submitHomeworkText(@NonNull String homeworkid, @NonNull List<Map<String, String>> attachments) {
        String attachmentsJson = FastJsonHelper.toJson(attachments);

        return homeworkRepository.submitNotHandInRecord(getSchoolId(),
                getUserId(),
                homeworkid,
                attachmentsJson);
    }

    /**
     * Like submitHomeworkText but also sends the content text before the attachment JSON.
     */
    public Completable submitHomeworkContent(@NonNull String homeworkid,
                                             @NonNull String content,
                                             @NonNull List<Map<String, String>> attachments) {
        String attachmentsJson = FastJsonHelper.toJson(attachments);

        return homeworkRepository.submitWorkQuality(getSchoolId(),
                getUserId(),
                homeworkid,
                content,
                attachmentsJson);
    }

    /**
     * dateStart, day and page pass through unchanged, 15 records per page.
     */
    public Observable<List<SCLeave>> getLeaves(@NonNull String dateStart, int day, int page) {

        return classManageRepository.loadClassLeaves(getSchoolId(),
                getUserId(),
                dateStart,
                day,
                page,
                15);
    }

    public Observable<List<SCNotice>> getClassNotices(int page) {

        return classManageRepository.loadPublishedNotices(getSchoolId(),
                getUserId(),
                "",
                page,
                15);
    }

    /**
     * Paged school notices, 15 per page, for the current user.
     */
    public Observable<List<SCNotice>> getNoticesByPage(int page) {

        return schoolRepository.getNoticeList(getSchoolId(), getUserId(), page, 15);
    }


    /**
     * Unlike most paged calls here, no page size is sent with course and page.
     */
    public Observable<List<SCSchoolEvaluateAppeal>> getSchoolEvaluateAppeals(int course, int page) {

        return schoolEvaluateRepository.getEvaluateAppeals(getSchoolId(),
                getUserId(),
                course,
                page);
    }

    /**
     * weekid and dateStart pass through with the school id only; no user id is sent.
     */
    public Observable<SCSchoolEvaluateStatistic> getSchoolEvaluateStatistic(@NonNull String weekid, @NonNull String dateStart) {

        return schoolEvaluateRepository.getEvaluateStatistic(getSchoolId(),
                weekid,
                dateStart);
    }

    /**
     * Logs each argument through LoggerHelper before delegating, then sends classes and
     * attachments as JSON strings in the order shown.
     */
    public Observable<String> publishClassHomework(@NonNull List<Map<String, String>> classes,
                                                   @NonNull String subjectid,
                                                   @NonNull String duration,
                                                   @NonNull String title,
                                                   @NonNull List<Map<String, String>> attachments) {
        String classesJson = FastJsonHelper.toJson(classes);
        String attachmentsJson = FastJsonHelper.toJson(attachments);
        LoggerHelper.logMessage("classes = " + classesJson);
        LoggerHelper.logMessage("files = " + attachmentsJson);
        LoggerHelper.logMessage("homeworkDate = " + duration);
        LoggerHelper.logMessage("content = " + title);
        LoggerHelper.logMessage("subjectId = " + subjectid);

        return homeworkRepository.publishHomework(getSchoolId(),
                getUserId(),
                classesJson,
                subjectid,
                duration,
                title,
                attachmentsJson);
    }

    /**
     * History of homework published by the current user, 15 per page.
     */
    public Observable<List<SCHomework>> getHomeworkPage(int page) {

        return homeworkRepository.loadPublishHomeworkHistory(getSchoolId(),
                getUserId(),
                page,
                15);
    }

    /**
     * The id argument takes the slot where other calls pass the user id.
     */
    public Observable<List<SCHomework>> getHomeworksPaged(@NonNull String id, int page) {

        return homeworkRepository.loadClassPublishHomework(getSchoolId(),
                id,
                page,
                15);
    }

    /**
     * Takes the subject id together with the current user's ids; no paging.
     */
    public Observable<List<SCHomework>> getHomeworks(@NonNull String subjectid) {

        return homeworkRepository.loadTodayHomework(getSchoolId(),
                getUserId(),
                subjectid);
    }

    public Completable deleteHomework(@NonNull String homeworkid) {

        return homeworkRepository.revokeNotHandInRecord(getSchoolId(),
                getUserId(),
                homeworkid);
    }

    /**
     * Goes to the Api directly and converts its response wrapper with ApiResponseMapper.create()
     * into the homework list, 15 per page.
     */
    public Observable<List<SCExcellentHomework>> getExcellentHomeworks(int page) {

        return api.getExcellentHomework(getSchoolId(),
                getUserId(),
                page,
                15)
                .map(ApiResponseMapper.create());
    }

    /**
     * Attachments and images are serialized separately, giving two JSON strings.
     */
    public Observable<String> submitHomeworkFiles(@NonNull String homeworkid, @NonNull List<Map<String, String>> attachments, @NonNull List<SCImage> images) {
        String attachmentsJson = FastJsonHelper.toJson(attachments);
        String imagesJson = FastJsonHelper.toJson(images);

        return homeworkRepository.publishExcellentHomework(getSchoolId(),
                getUserId(),
                homeworkid,
                attachmentsJson,
                imagesJson);
    }

    public Observable<List<SCHomeworkStatistics>> getHomeworkStatistics(@NonNull String subjectid) {

        return homeworkRepository.loadExamHomeworkStatistics(getSchoolId(),
                getUserId(),
                subjectid);
    }

    public Observable<List<SCStudent>> getStudentsByClassId(@NonNull String classId) {

        // Its caller (the student picker's search box) passes the typed name or number.
        return classManageRepository.searchStudents(getSchoolId(), classId);
    }

    /**
     * The attachment list becomes one JSON string sent with the class id.
     */
    public Completable updateClassInfo(@NonNull String classId,
                                       @NonNull List<Map<String, String>> attachments) {
        String attachmentsJson = FastJsonHelper.toJson(attachments);

        return classManageRepository.sendSummons(getSchoolId(),
                getUserId(),
                classId,
                attachmentsJson);
    }

    /**
     * status is forwarded with a fixed page size of 15; no page number is sent.
     */
    public Observable<List<SCHomeworkHandIn>> getHomeworkHandIns(int status) {

        return homeworkRepository.loadNotHandInRecords(getSchoolId(),
                getUserId(),
                status,
                15);
    }

    /**
     * Class ids and attachments are serialized to JSON; the type string is forwarded as is.
     */
    public Observable<String> publishClassNotice(@NonNull List<Map<String, String>> classids,
                                                 @NonNull String title,
                                                 @NonNull String content,
                                                 @NonNull List<SCImage> attachments,
                                                 @NonNull String type) {
        String classidsJson = FastJsonHelper.toJson(classids);
        String attachmentsJson = FastJsonHelper.toJson(attachments);

        return classManageRepository.publishClassNotice(getSchoolId(),
                getUserId(),
                classidsJson,
                title,
                content,
                attachmentsJson,
                type);
    }

    /**
     * Reads the user field directly rather than getCurrentUser, so the cache must already be
     * loaded. Example: a student with roles [c1, c2] gets c2 because every iteration overwrites
     * classid; a teacher with roles [c1 not master, c2 master, c3 master] gets c2 because of the
     * break; a teacher with no master role keeps the empty string.
     */
    public Observable<List<SCClassEvaluateAppeal>> getClassEvaluateAppeals(@NonNull int status, @NonNull int page) {

        // students use their (last) class, teachers the first class they lead
        String classid = "";
        if (user.isStudent()) {
            for (SCClassRole role : user.getClasses()) {
                classid = role.getClassid();
            }
        } else {
            for (SCClassRole role : user.getClasses()) {
                if (role.isMaster()) {
                    classid = role.getClassid();
                    break;
                }
            }
        }

        // An empty classid is still sent when no role matched.
        return classEvaluateRepository.loadClassEvaluateAppeals(getSchoolId(),
                classid,
                getUserId(),
                status,
                page,
                15);
    }

    public Completable deleteClassNotice(@NonNull String noticeid) {

        return classManageRepository.confirmSummons(getSchoolId(),
                getUserId(),
                noticeid);
    }

    /**
     * Class ids and images are serialized to JSON while attachment is passed as a raw string; the
     * raw Api response is then mapped by ApiResponseMapper.createEmpty() into the returned stream.
     */
    public Observable<String> submitTeacherLeave(@NonNull List<Map<String, String>> classids,
                                                 @NonNull String alternativTeacher,
                                                 @NonNull String leaveDate,
                                                 @NonNull String start,
                                                 int duration,
                                                 @NonNull String attachment,
                                                 @NonNull List<SCImage> images

    ) {
        String classidsJson = FastJsonHelper.toJson(classids);
        String imagesJson = FastJsonHelper.toJson(images);

        return api.addLeaveRecordByTeacher(getSchoolId(),
                getUserId(),
                classidsJson,
                alternativTeacher,
                leaveDate,
                start,
                duration,
                attachment,
                imagesJson)
                .map(ApiResponseMapper.createEmpty());
    }

    /**
     * Sends only the school id and weekId; no user id is involved.
     */
    public Observable<List<SCSchoolEvaluateStatistics>> getSchoolEvaluateStatistics(String weekId) {

        return schoolEvaluateRepository.getClassStatistics(getSchoolId(),
                weekId);
    }

    /**
     * type and _class are forwarded unchanged, with a page size of 15.
     */
    public Observable<List<SCStudentEvaluateEvent>> getStudentEvaluateEvents(String type, int _class) {

        return classEvaluateRepository.loadStudentEvaluateEvents(getSchoolId(),
                getUserId(),
                type,
                _class,
                15);
    }

    public Observable<List<SystemContent>> getSystemContents() {

        return schoolRepository.getSystemTypes(getSchoolId());
    }

    /**
     * evalweekid goes before the user id in the repository call; 15 per page.
     */
    public Observable<List<SCClassEvaluateEntryEvent>> getClassEvaluateEntryEvents(@NonNull String evalweekid,
                                                                                   @NonNull int page) {

        return classEvaluateRepository.loadClassEvaluateEntryEvents(getSchoolId(),
                evalweekid,
                getUserId(),
                page,
                15);
    }

    public Observable<List<SCClassSubject>> getClassSubjects() {

        return classManageRepository.loadClassSubjects(getSchoolId(),
                getUserId());
    }

    public Observable<List<SCTeacher>> getTeachers(@NonNull String classId) {

        return classManageRepository.loadClassTeachers(getSchoolId(),
                classId);
    }

    /**
     * day is forwarded with a fixed page size of 15.
     */
    public Observable<List<SCSingleHomeworkStatistics>> getSingleHomeworkStatistics(@NonNull String subjectid,
                                                                                    int day) {

        return homeworkRepository.loadSingleHomeworkStatistics(getSchoolId(),
                getUserId(),
                subjectid,
                day,
                15);
    }

    /**
     * Sends the cached user's name read from the user field, so the cache must be loaded; classes,
     * students and templateRules are each serialized to JSON and content is sent as is.
     */
    public Observable<String> publishHomework(@NonNull String subjectId,
                                              List<Map<String, String>> classes,
                                              List<Map<String, String>> students,
                                              @NonNull List<Map<String, Object>> templateRules,
                                              @NonNull String content) {
        String classesJson = FastJsonHelper.toJson(classes);
        String studentsJson = FastJsonHelper.toJson(students);
        String templateRulesJson = FastJsonHelper.toJson(templateRules);

        return schoolEvaluateRepository.submitEvaluateEvent(getSchoolId(),
                getUserId(),
                user.getName(),
                subjectId,
                classesJson,
                studentsJson,
                templateRulesJson,
                content);
    }

    /**
     * The rule list is serialized to one JSON string sent with the school id.
     */
    public Observable<SCScheme> saveScheme(List<Map<String, String>> rules) {
        String rulesJson = FastJsonHelper.toJson(rules);

        return schoolEvaluateRepository.getEvaluateScheme(getSchoolId(),
                rulesJson);
    }

    /**
     * summonid is passed as an int together with the note text.
     */
    public Completable saveClassRecord(@NonNull String classId,
                                       int summonid,
                                       @NonNull String note) {

        return classManageRepository.approveStudentLeave(getSchoolId(),
                getUserId(),
                classId,
                summonid,
                note);
    }

    public Observable<List<SCSummons>> getSummons(@NonNull String classId, int day) {

        return classManageRepository.loadClassStudentSummons(getSchoolId(),
                getUserId(),
                classId,
                day,
                15);
    }

    public Completable submitSummons(@NonNull String action, @NonNull int needParent) {

        return classManageRepository.assignStudentAuthRole(getSchoolId(),
                getUserId(),
                action,
                needParent);
    }

    /**
     * Unlike getClassEvaluateAppeals there is no break, so the last master role wins: roles [c1
     * master, c2 master] give c2. With no master role the empty string is sent to the repository.
     */
    public Observable<List<SCStudent>> getMasterClassStudents() {
        String classId = "";
        for (SCClassRole role : getClassRoles()) {
            if (role.isMaster()) {
                classId = role.getClassid();
            }
        }

        return classManageRepository.loadClassStudentsForMaster(getSchoolId(), classId);
    }

    public Observable<SCClassPerformance> getClassPerformance(@NonNull String classId, @NonNull String student) {

        return schoolEvaluateRepository.getClassPerformance(getSchoolId(),
                getUserId(),
                classId,
                student);
    }

    /**
     * date, subjectid and page pass through unchanged; no page size is sent.
     */
    public Observable<List<SCSchoolEvaluateEvent>> getSchoolEvaluateEvents(@NonNull String classid,
                                                                           @NonNull String date,
                                                                           @NonNull String subjectid,
                                                                           int page) {

        return schoolEvaluateRepository.getClassEvaluateEvents(getSchoolId(),
                classid,
                getUserId(),
                date,
                subjectid,
                page);
    }

    /**
     * students is already a string and is forwarded without serialization.
     */
    public Completable submitClassEvaluate(String evalweekid, String students) {

        return classEvaluateRepository.revokeEntryEvaluate(getSchoolId(),
                getUserId(),
                evalweekid,
                students);
    }

    /**
     * passStatus and reply are forwarded with evalweekid as given.
     */
    public Completable addClassEvaluate(@NonNull String evalweekid,
                                        @NonNull String reply,
                                        @NonNull int passStatus) {

        return classEvaluateRepository.approveClassEvaluateAppeal(getSchoolId(),
                getUserId(),
                evalweekid,
                reply,
                passStatus);
    }

    /**
     * classids and scoreJson are already strings and pass through; only performances and
     * templateInfos are serialized, and the repository receives classids before the user id.
     */
    public Observable<String> publishClassEvaluateEvent(@NonNull String classids,
                                                        @NonNull String scoreJson,
                                                        @NonNull List<Map<String, String>> performances,
                                                        @NonNull List<Map<String, Object>> templateInfos) {
        String performancesJson = FastJsonHelper.toJson(performances);
        String templateInfosJson = FastJsonHelper.toJson(templateInfos);

        return classEvaluateRepository.submitEvaluateEvent(getSchoolId(),
                classids,
                getUserId(),
                performancesJson,
                scoreJson,
                templateInfosJson);
    }

    /**
     * All five arguments are forwarded unchanged after the school and user ids.
     */
    public Completable approveHonor(@NonNull String action,
                                    @NonNull String honorid,
                                    @NonNull String starId,
                                    @NonNull String name,
                                    int passStatus) {

        return classManageRepository.approveHonor(getSchoolId(),
                getUserId(),
                action,
                honorid,
                starId,
                name,
                passStatus);
    }

    /**
     * classLevel goes before the user id in the repository call.
     */
    public Observable<List<SCClassEvaluateEvent>> getClassEvaluateEvents(@NonNull String classLevel,
                                                                         @NonNull String studentId) {

        return classEvaluateRepository.loadClassEvaluateRecords(getSchoolId(),
                classLevel,
                getUserId(),
                studentId);
    }

    /**
     * Sends only the school id and the given student id.
     */
    public Observable<List<SCProject>> getProjects(String studentId) {

        return classEvaluateRepository.loadClassProjects(getSchoolId(), studentId);
    }

    /**
     * Same repository call as getMasterClassStudents, but with a caller-chosen class id instead of
     * one derived from the roles.
     */
    public Observable<List<SCStudent>> getClassStudents(String classid) {

        return classManageRepository.loadClassStudentsForMaster(getSchoolId(), classid);
    }

    /**
     * classId and day are forwarded unchanged with the user's ids.
     */
    public Observable<SCClassEvaluateStatisticsResult> getClassEvaluateStatistics(@NonNull String classId,
                                                                                  @NonNull String day) {

        return classEvaluateRepository.loadClassEvaluateStatistics(getSchoolId(),
                getUserId(),
                classId,
                day);
    }

    public Completable deleteEvaluate(@NonNull String schoolevalweekid) {

        return schoolEvaluateRepository.revokeScheme(getSchoolId(),
                getUserId(),
                schoolevalweekid);
    }

    /**
     * The user id goes between classId and studentId in the repository call; week is forwarded as
     * given.
     */
    public Observable<SCStudentPerformance> getStudentPerformance(@NonNull String classId,
                                                                  @NonNull String studentId,
                                                                  @NonNull String week) {

        return classEvaluateRepository.loadStudentEvaluateDetail(getSchoolId(),
                classId,
                getUserId(),
                studentId,
                week);
    }
}
