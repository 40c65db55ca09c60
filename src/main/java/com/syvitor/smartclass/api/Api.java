package com.syvitor.smartclass.api;

import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCClassEvaluateAppeal;
import com.syvitor.smartclass.model.SCClassEvaluateEntryEvent;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCClassEvaluateStatisticsResult;
import com.syvitor.smartclass.model.SCClassPerformance;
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
import com.syvitor.smartclass.model.SCSchoolEvaluateClassScore;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistic;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.model.SCStudentEvaluateEvent;
import com.syvitor.smartclass.model.SCStudentPerformance;
import com.syvitor.smartclass.model.SCSubject;
import com.syvitor.smartclass.model.SCSubjectExercise;
import com.syvitor.smartclass.model.SCSummons;
import com.syvitor.smartclass.model.SCTeacher;
import com.syvitor.smartclass.model.SCUser;
import com.syvitor.smartclass.model.SCWeek;
import com.syvitor.smartclass.model.SystemContent;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {

    /* ================= 登录 个人 ================= */

    /**
     * 上传图片
     *
     * @param picture 图片
     *
     * @return 图片路径
     */
    @Multipart
    @POST("api/v1/common/uploadfile")
    Observable<ApiResponse<SCImage>> uploadFile(@Part MultipartBody.Part picture);

    /**
     * 上传多张图片
     *
     * @param pictures 图片
     *
     * @return 图片路径集合
     */

    @Multipart
    @POST("api/v1/common/uploadfiles")
    Observable<ApiResponse<SCResponseFile>> uploadFiles(@Part MultipartBody.Part pictures);

    /**
     * 查找学校
     *
     * @param searchKey 搜索关键字
     *
     * @return 学校列表
     */
    @FormUrlEncoded
    @POST("api/v1/common/searchschool")
    Observable<ApiResponse<List<SCSchool>>> searchSchool(@Field("schoolname") String searchKey);

    /**
     * 登录
     *
     * @param username 账户名
     * @param pwd      密码
     *
     * @return 用户实体
     */
    @FormUrlEncoded
    @POST("api/v1/user/login")
    Observable<ApiResponse<SCUser>> login(@Field("account") String username, @Field("password") String pwd);

    /**
     * 登录
     *
     * @param username 账户名
     * @param pwd      密码
     * @param schoolId 学校 id
     * @param type     验证类型
     *
     * @return 用户实体
     */
    @FormUrlEncoded
    @POST("api/v2/user/login")
    Observable<ApiResponse<SCUser>> loginV2(@Field("account") String username, @Field("password") String pwd,
                                            @Field("schoolid") String schoolId, @Field("verifytype") int type);

    /**
     * 修改密码
     *
     * @param schoolid
     * @param userid
     * @param pwd       旧密码
     * @param resultPwd 新密码
     */
    @FormUrlEncoded
    @POST("api/v1/user/changepassword")
    Observable<ApiResponse> changePassword(@Field("schoolid") String schoolid, @Field("userid") String userid,
                                           @Field("oldpassword") String pwd, @Field("password") String resultPwd);

    /**
     * 更新个人信息
     *
     * @param userId   id
     * @param nickName 昵称
     * @param avatar   头像
     *
     * @return code
     */
    @FormUrlEncoded
    @POST("api/v1/user/updateinfo")
    Observable<ApiResponse> updateUserInfo(@Field("userid") String userId, @Field("username") String nickName,
                                           @Field("avatar") String avatar);

    /**
     * 意见反馈
     *
     * @param userId
     * @param feedbackContent
     * @param contact
     * @param images
     */
    @FormUrlEncoded
    @POST("api/v1/common/feedback")
    Observable<ApiResponse> feedback(@Field("userid") String userId, @Field("content") String feedbackContent,
            @Field("contacts") String contact, @Field("images") String images);
    /* ================= [获取基本信息] ================= */

    /**
     * 学校年级集合
     *
     * @param schoolId 学校
     *
     * @return [年级集合]
     */
    @FormUrlEncoded
    @POST("api/v1/school/getgradelist")
    Observable<ApiResponse<List<SCGrade>>> getSchoolGrades(@Field("schoolid") String schoolId);

    /**
     * 班级年级集合
     *
     * @param schoolId 学校id
     *
     * @return [年级集合]
     */
    @FormUrlEncoded
    @POST("api/v1/school/getclasslist")
    Observable<ApiResponse<List<SCGrade>>> getSchoolClasses(@Field("schoolid") String schoolId);

    /**
     * 学校老师科目集合
     *
     * @param schoolId 学校
     *
     * @return [科目集合]
     */
    @FormUrlEncoded
    @POST("api/v1/school/getsubjects")
    Observable<ApiResponse<List<SCSubject>>> getSchoolSubject(@Field("schoolid") String schoolId);

    /**
     * 学校周集合
     *
     * @param schoolId 学校
     *
     * @return [周集合]
     */
    @FormUrlEncoded
    @POST("api/v1/school/getweeklist")
    Observable<ApiResponse<List<SCWeek>>> getSchoolWeeks(@Field("schoolid") String schoolId);

    /**
     * Fetches the school's list of SystemContent entries, with the school id as the only form
     * field. The path segment "ruleList" keeps its mixed case as written, because URL paths are
     * case-sensitive on many servers. There is no doc comment here, so the meaning of the returned
     * entries comes only from the SystemContent model.
     */
    @FormUrlEncoded
    @POST("api/v1/publicdetail/ruleList")
    Observable<ApiResponse<List<SystemContent>>> getSystemType(@Field("schoolid") String schoolId);

    /**
     * 获取班级学生考评信息
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     * @param userId 用户 id
     * @param week 周数
     *
     * @return 班级孩子考评信息
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getclassstudentevaluate")
    Observable<ApiResponse<List<SCStudentPerformance>>> getClassStudentEvaluate(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("userid") String userId, @Field("weekno") String week);

    /**
     * 获取个人某周的考评积分情况
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     * @param userId 用户 id
     * @param studentId 学生 id
     * @param weekNo 周数
     *
     * @return 班级孩子考评详情
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getstudentevaluatedetail")
    Observable<ApiResponse<SCStudentPerformance>> getStudentEvaluateDetail(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("userid") String userId, @Field("studentid") String studentId,
            @Field("weekno") String weekNo);

    /**
     * 获取孩子考评项目事件
     *
     * @param schoolId 学校 id
     * @param userId 用户 id
     * @param studentId 学生 id
     * @param page 当前页数
     * @param pageSize 每页多少条
     *
     * @return 班级孩子考评项目事件
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getmyselfevalute")
    Observable<ApiResponse<List<SCStudentEvaluateEvent>>> getStudentEvaluateEvent(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("studentid") String studentId, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取班级请假记录
     *
     * @param schoolId 学校 id
     * @param userId 用户 id
     * @param classId 班级 id
     * @param type       类型
     * @param page 当前页数
     * @param pageSize 每页多少条
     *
     * @return 班级孩子请假集合
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getleavelist")
    Observable<ApiResponse<List<SCLeave>>> getClassLeaves(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId, @Field("type") int type,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 老师为学生申请请假
     *
     * @param schoolId
     * @param userId
     * @param students
     * @param classId
     * @param startTime
     * @param endTime
     * @param leaveTypes
     * @param content
     * @param images
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/leaveapplybyteacher")
    Observable<ApiResponse> addLeaveRecordByTeacher(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("students") String students, @Field("classid") String classId,
            @Field("starttime") String startTime, @Field("endtime") String endTime,
            @Field("leavetype") int leaveTypes, @Field("reason") String content, @Field("images") String images);

    /**
     * 获取班级考评项目列表
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     *
     * @return [项目集合]
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getprojectlist")
    Observable<ApiResponse<List<SCProject>>> getClassProjectList(@Field("schoolid") String schoolId,
            @Field("classid") String classId);

    /**
     * 班级考评录入事件集合
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     * @param userId 老师 id
     * @param page 当前页数
     * @param pageSize 每页多少条
     *
     * @return [考评事件集合]
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getentryeventlist")
    Observable<ApiResponse<List<SCClassEvaluateEntryEvent>>> getClassEvaluateEntryEvent(
            @Field("schoolid") String schoolId, @Field("classid") String classId, @Field("userid") String userId,
            @Field("page") int page, @Field("pagesize") int pageSize);


    /**
     * 撤销考评事件
     *
     * @param schoolId 学校 id
     * @param teacherId
     * @param classId
     * @param evaluateId
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/revokeentryrecord")
    Observable<ApiResponse> revokeEntryEvaluateRecord(@Field("schoolid") String schoolId,
        @Field("userid") String teacherId, @Field("classid") String classId, @Field("eventid") String evaluateId);

    /**
     * 获取已经发布的公告
     *
     * @return [公告集合]
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getpulishnoticelist")
    Observable<ApiResponse<List<SCNotice>>> getPublishedNotices(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取班级发布的公告
     *
     * @return [公告集合]
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getnoticelist")
    Observable<ApiResponse<List<SCNotice>>> getClassNoticeList(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取学校的公告
     *
     * @return [公告集合]
     */
    @FormUrlEncoded
    @POST("api/v1/notice/getnoticelist")
    Observable<ApiResponse<List<SCNotice>>> getSchoolNoticeList(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 提交考评事件
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     * @param userId 用户 id
     * @param studentId 学生 id
     * @param date 发布时间
     * @param projects 项目 id - 评价等级
     *
     * @return code
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/evaluateinput")
    Observable<ApiResponse> submitEvaluateEvent(@Field("schoolid") String schoolId, @Field("classid") String classId,
            @Field("userid") String userId, @Field("students") String studentId, @Field("eventdate") String date,
            @Field("projects") String projects);

    /**
     * 老师发布作业列表
     *
     * @return [作业记录]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getmypublishhomework")
    Observable<ApiResponse<List<SCHomework>>> getPublishHomeworkHistory(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 发布作业
     *
     * @param schoolId     学校id
     * @param userId       userid
     * @param classes      班级
     * @param subjectId    科目id
     * @param homeworkDate 作业日期
     * @param content      作业内容
     * @param files        附件
     */
    @FormUrlEncoded
    @POST("api/v1/homework/publishhomework")
    Observable<ApiResponse> publishHomework(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("classes") String classes, @Field("subjectid") String subjectId,
            @Field("homeworkdate") String homeworkDate, @Field("content") String content,
            @Field("files") String files);

    /**
     * 未交作业老师记录
     *
     * @param schoolId 学校
     * @param userId userid
     * @param page
     * @param pageSize
     *
     * @return [作业记录]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getnosubmitrecord")
    Observable<ApiResponse<List<SCHomeworkHandIn>>> getNotHandInRecord(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 今日班级发布作业
     *
     * @param schoolId 学校id
     * @param userId userid
     * @param classId 班级id
     *
     * @return [作业记录]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/gettodayhomework")
    Observable<ApiResponse<List<SCHomework>>> getTodayHomework(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId);

    /**
     * 历史发布作业
     *
     * @param schoolId 学校
     * @param classId 班级id
     * @param page
     * @param pageSize
     *
     * @return [作业记录]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getclasssendedworks")
    Observable<ApiResponse<List<SCHomework>>> getClassPublishHomework(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 维护未交作业老师记录
     *
     * @param schoolId   学校id
     * @param userId     userid
     * @param workId     作业id
     * @param studentIds 学生id
     *
     * @return code
     */
    @FormUrlEncoded
    @POST("api/v1/homework/savenosubmitrecord")
    Observable<ApiResponse> submitNotHandInRecored(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("workid") String workId, @Field("students") String studentIds);

    /**
     * 删除维护未交作业老师记录
     *
     * @param schoolId 学校id
     * @param userId   userid
     * @param recordId 未交作业记录id
     *
     * @return code
     */
    @FormUrlEncoded
    @POST("api/v1/homework/revokenosubmitrecord")
    Observable<ApiResponse> revokeNotHandInRecored(@Field("schoolid") String schoolId, @Field("userid") String userId,
        @Field("recordid") String recordId);

    /**
     * 获取班级学生作业统计
     *
     * @param schoolId 学校id
     * @param userId   userid
     * @param classId  班级id
     *
     * @return [作业统计]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getstudentworktotalbyclassid")
    Observable<ApiResponse<List<SCHomeworkStatistics>>> getExamHomeworkStatistics(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId);

    /**
     * 获取所有批改作业统计
     *
     * @param schoolId 学校id
     * @param userId   userid
     * @param classId  班级id
     *
     * @return [作业统计]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getsingleworktotal")
    Observable<ApiResponse<List<SCSingleHomeworkStatistics>>> getSingleHomeworkStatistics(
            @Field("schoolid") String schoolId, @Field("userid") String userId, @Field("classid") String classId,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 班级科目列表
     *
     * @param schoolId 学校id
     * @param userId   userid
     *
     * @return [班级科目]
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getclasssubject")
    Observable<ApiResponse<List<SCClassSubject>>> getClassSubject(@Field("schoolid") String schoolId,
            @Field("userid") String userId);

    /**
     * 录入作业质量
     *
     * @param schoolId 学校id
     * @param userId   userid
     * @param workId   作业id
     * @param classId  班级id
     * @param students 学生
     */
    @FormUrlEncoded
    @POST("api/v1/homework/qualityentry")
    Observable<ApiResponse> submitWorkQuality(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("workid") String workId, @Field("classid") String classId, @Field("students") String students);

    /**
     * 确认家校联系
     *
     * @param schoolId
     * @param UserId
     * @param summonId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/confirmsummon")
    Observable<ApiResponse> confirmSummon(@Field("schoolid") String schoolId, @Field("userid") String UserId,
        @Field("summonid") String summonId);

    /**
     * 发送家校联系
     *
     * @param schoolId
     * @param userId
     * @param content
     * @param classes
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/publishsummon")
    Observable<ApiResponse> sendSummons(@Field("schoolid") String schoolId, @Field("userid") String userId,
        @Field("content") String content, @Field("classes") String classes);

    /**
     * 获取班主任收到的家校联系
     *
     * @param schoolId
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getsummonlist")
    Observable<ApiResponse<List<SCSummons>>> getClassStudentSummonsList(@Field("schoolid") String schoolId,
        @Field("userid") String UserId, @Field("classid") String classId ,@Field("page") int page,
        @Field("pagesize") int pageSize);
    /**
     * 学校考评统计集合
     *
     * @param schoolId 学校
     *
     * @return [统计集合]
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getschoolstatistics")
    Observable<ApiResponse<List<SCSchoolEvaluateStatistics>>> getClassStatistics(@Field("schoolid") String schoolId,
            @Field("cycleid") String cycleId);

    /**
     * 班级优秀作业展示列表
     *
     * @param schoolId 学校id
     * @param userId   userid
     *
     * @return [作业记录]
     */
    @FormUrlEncoded
    @POST("api/v1/homework/getexcellentwrok")
    Observable<ApiResponse<List<SCExcellentHomework>>> getExcellentHomework(@Field("schoolid") String schoolId,
        @Field("userid") String userId, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 发布优秀作业
     *
     * @param schoolId  学校id
     * @param userId    userid
     * @param subjectId 科目id
     * @param classes   班级
     * @param images    图片
     */
    @FormUrlEncoded
    @POST("api/v1/homework/publishexcellentwrok")
    Observable<ApiResponse> publishExcellentHomeworkd(@Field("schoolid") String schoolId,
        @Field("userid") String userId, @Field("subjectid") String subjectId, @Field("classes") String classes,
        @Field("images") String images);
    /**
     * 班级积分考评记录
     *
     * @param schoolId
     * @param classId
     * @param userId
     * @param weekNo
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getclassevluaterecord")
    Observable<ApiResponse<List<SCClassEvaluateEvent>>> getClassEvaluateRecord(@Field("schoolid") String schoolId,
        @Field("classid") String classId, @Field("userid") String userId, @Field("weekno") String weekNo);

    /**
     * 班级总分统计
     *
     * @param schoolId
     * @param userId
     * @param classId
     * @param weekNo
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getclassweektotal")
    Observable<ApiResponse<SCClassEvaluateStatisticsResult>> getClassEvaluateStatistics(
        @Field("schoolid") String schoolId, @Field("userid") String userId, @Field("classid") String classId,
        @Field("weekno") String weekNo);

    /**
     * 班级考评申诉列表
     *
     * @param schoolId 学校 id
     * @param classId  班级 id
     * @param userId   用户 id
     * @param status   状态
     * @param page     当前页数
     * @param pageSize 每页多少条
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/getappeallist")
    Observable<ApiResponse<List<SCClassEvaluateAppeal>>> getClassEvaluateAppealList(@Field("schoolid") String schoolId,
        @Field("classid") String classId, @Field("userid") String userId, @Field("status") int status,
        @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 审批班级考评申诉
     *
     * @param schoolId 学校 id
     * @param userId   用户 id
     * @param appealId 申诉 id
     * @param remark   备注
     * @param status   状态
     */
    @FormUrlEncoded
    @POST("api/v1/evaluate/approveappeal")
    Observable<ApiResponse> approvalClassEvalauteAppeal(@Field("schoolid") String schoolId,
        @Field("userid") String userId, @Field("appealid") String appealId, @Field("remark") String remark,
        @Field("status") int status);
    /**
     * <p> description :添加公告
     *
     * @param schoolId    学校
     * @param userId      userId
     * @param toClassIds  接收班级
     * @param title       公告标题
     * @param content     公告内容
     * @param imageUrl    公告图片
     * @param publishDate 发布日期
     *
     * @return ApiResponse<>
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/publishnotice")
    Observable<ApiResponse> publishClassNotice(@Field("schoolid") String schoolId, @Field("userid") String userId,
        @Field("classes") String toClassIds, @Field("title") String title, @Field("content") String content,
        @Field("images") String imageUrl, @Field("publishtime") String publishDate);


    /**
     * <p> description : 学生请假记录操作，老师同意或者拒绝
     *
     * @param schoolId    学校
     * @param userId      用户id
     * @param id          请假或请假请求id
     * @param operateType 审批当前值
     * @param rejectInfo  拒绝理由
     *
     * @return ApiResponse<>
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/leaveaudit")
    Observable<ApiResponse> approvalStudentLeave(@Field("schoolid") String schoolId,
                                                 @Field("userid") String userId,
                                                 @Field("leaveid") String id,
                                                 @Field("status") int operateType,
                                                 @Field("remark") String rejectInfo);


    /**
     * <p> description : 获取老师所教班级的学生
     *
     * @param schoolId
     * @param studentClass
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getteachstudent")
    Observable<ApiResponse<List<SCClass>>> getClassStudent(@Field("schoolid") String schoolId,
                                                           @Field("classes") String studentClass);

    /**
     * 获取班级学生（班主任）
     *
     * @param schoolId
     * @param classId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getclassstudent")
    Observable<ApiResponse<List<SCStudent>>> getClassStudentForMaster(@Field("schoolid") String schoolId,
                                                                      @Field("classid") String classId);

    /**
     * 获取学生详情
     *
     * @param schoolId
     * @param userId
     * @param studentId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getstudentdetail")
    Observable<ApiResponse<SCStudent>> getStudentDetail(@Field("schoolid") String schoolId,
                                                        @Field("userid") String userId,
                                                        @Field("studentid") String studentId);

    /**
     * 搜索学生
     *
     * @param schoolId
     * @param searchKey 搜索关键字
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/searchstudent")
    Observable<ApiResponse<List<SCStudent>>> searchStudent(@Field("schoolid") String schoolId,
                                                           @Field("searchkey") String searchKey);

    /**
     * 获取所有班级的学校考评积分
     *
     * @param schoolId
     * @param userId
     * @param cycleId
     *
     * @return 班级考评积分
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/")
    Observable<ApiResponse<List<SCSchoolEvaluateClassScore>>> getAllClassSchoolEvaluteScore(
            @Field("schoolid") String schoolId, @Field("userid") String userId, @Field("cycleid") String cycleId);

    /* ================= [考评] ================= */

    /**
     * 学校考评周期集合
     *
     * @param schoolId 学校 id
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getmangecycle")
    Observable<ApiResponse<List<SCSchoolEvaluateCycle>>> getSchoolEvaluateCycle(@Field("schoolid") String schoolId);

    /**
     * 学校考评方案
     *
     * @param schoolId 学校 id
     * @param classes  班级
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getprojectlist")
    Observable<ApiResponse<SCScheme>> getSchoolEvaluateScheme(@Field("schoolid") String schoolId,
            @Field("classes") String classes);

    /**
     * 班级学校考评事件集合
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     * @param userId 用户 id
     *
     * @return [考评事件集合]
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getclassschemendetail")
    Observable<ApiResponse<List<SCSchoolEvaluateEvent>>> getClassSchoolEvaluteEvent(
            @Field("schoolid") String schoolId, @Field("classid") String classId, @Field("userid") String userId,
            @Field("cycleid") String cycleId, @Field("schooltype") String week, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取算分信息 (班级周期考评)
     *
     * @param schoolId 学校 id
     * @param userId 用户 id
     * @param classId 班级 id
     * @param cycleId 周期 id
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getclasscycleinfo")
    Observable<ApiResponse<SCClassPerformance>> getClassPerformanceByCycle(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("classid") String classId, @Field("cycleid") String cycleId);

    /**
     * 获取评分信息
     *
     * @param schoolId 学校 id
     * @param classId 班级id
     * @param userId 用户id
     * @param cycleId 周期id
     *
     * @return 测评分
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/")
    Observable<ApiResponse<SCSchoolEvaluateClassScore>> getClassSchoolEvaluteScore(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("userid") String userId, @Field("cycleid") String cycleId);

    /**
     * 班级考评申诉
     *
     * @param schoolId 学校 id
     * @param userId 老师
     * @param recordId 考评
     * @param reason 原因
     * @param paths 图片
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/appealsubmit")
    Observable<ApiResponse> submitAppeal(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("resultid") String recordId, @Field("remark") String reason, @Field("images") String paths);

    /**
     * 考评申诉
     *
     * @param schoolId 学校 id
     * @param userId 老师
     * @param status 状态
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getappeallist")
    Observable<ApiResponse<List<SCSchoolEvaluateAppeal>>> getSchoolEvaluteAppeal(@Field("schoolid") String schoolId,
            @Field("userid") String userId, @Field("status") int status, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 审批考评申诉
     *
     * @param schoolId 学校 id
     * @param userId 老师
     * @param status 状态
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/appealaudit")
    Observable<ApiResponse> approvalAppeal(@Field("schoolid") String schoolId,
            @Field("userid") String userId,
            @Field("appealid") String appealId,
            @Field("content") String remark, @Field("status") int status);
    /**
     * <p> description : 撤销考评记录
     *
     * @param schoolId
     * @param userId
     * @param recordId
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/revokeschemerecord")
    Observable<ApiResponse> revokeSchemeRecord(@Field("schoolid") String schoolId,
                                               @Field("userid") String userId,
                                               @Field("recordid") String recordId);


    /**
     * 提交学校评比
     *
     * @param schoolId 学校 id
     * @param schemeId 方案id
     * @param eventDate 时间
     * @param projects 项目 id - 评价等级
     *
     * @return code
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/schemeninput")
    Observable<ApiResponse> submitSchoolEvaluteEvent(@Field("schoolid") String schoolId, @Field("classes") String classes,
            @Field("students") String students, @Field("userid") String userid, @Field("username") String username,
            @Field("schemenid") String schemeId, @Field("projects") String projects,
            @Field("eventdate") String eventDate);

    /**
     * 考评统计
     *
     * @param schoolId 学校 id
     * @param gradeId 年级 id
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/getschoolevaluatestatistics")
    Observable<ApiResponse<SCSchoolEvaluateStatistic>> getSchoolEvaluateStatistics(
            @Field("schoolid") String schoolId,
            @Field("cycleid") String cycleId, @Field("gradeid") String gradeId);

    /**
     * 补充改考评
     *
     * @param schoolId 学校 id
     * @param recordId 考评项目事件id
     * @param imageUrl 补充考评图片
     */
    @FormUrlEncoded
    @POST("api/v1/schemen/imageenter")
    Observable<ApiResponse> supplementarySchoolEvaluteEvent(@Field("schoolid") String schoolId,
            @Field("recordidstr") String recordId, @Field("imagestr") String imageUrl);

    /**
     * 班级科目列表
     *
     * @param schoolId 学校 id
     * @param classId 班级 id
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getclasssubjectbyclassid")
    Observable<ApiResponse<List<SCClassSubject>>> getSubjectByClass(@Field("schoolid") String schoolId,
            @Field("classid") String classId);

    /**
     * 发布科目练习（target可以是班级）
     *
     * @param schoolId
     * @param classId
     * @param teacherId
     * @param subjectId
     * @param subjectContent
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/pubishsubjectexercise")
    Observable<ApiResponse> publishSubjectExercise(@Field("schoolid") String schoolId, @Field("classes") String classId,
            @Field("userid") String teacherId, @Field("subjectid") String subjectId,
            @Field("content") String subjectContent, @Field("images") String images, @Field("answer") String answer);

    /**
     * 删除科目练习
     *
     * @param schoolId
     * @param classId
     * @param teacherId
     * @param subjectExerciseId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/deleteexercise")
    Observable<ApiResponse> deleteSubjectExercise(@Field("schoolid") String schoolId, @Field("classid") String classId,
            @Field("userid") String teacherId, @Field("exerciseid") String subjectExerciseId);

    /**
     * 获取发布的练习
     *
     * @param schoolId
     * @param classId
     * @param teacherId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getsubjectexerciselist")
    Observable<ApiResponse<List<SCSubjectExercise>>> getClassSubjectExercise(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("userid") String teacherId, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 重置密码
     *
     * @param schoolId
     * @param userId
     * @param studentId
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/resetstudentpwd")
    Observable<ApiResponse> resetStudentPassword(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("studentid") String studentId);

    /**
     * 设置学生权限角色
     *
     * @param schoolId
     * @param userId
     * @param studentId
     * @param authType
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/studentautherrole")
    Observable<ApiResponse> setStudentAuthRole(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("studentid") String studentId, @Field("authtype") int authType);


    /**
     * 获取班级荣誉
     *
     * @param schoolId
     * @param classId
     * @param type
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getclasshonorlist")
    Observable<ApiResponse<List<SCHonor>>> getClassHonor(@Field("schoolid") String schoolId,
            @Field("classid") String classId, @Field("type") int type, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 审批荣誉
     *
     * @param schoolId
     * @param userId
     * @param honorId
     * @param remark
     * @param personScore
     * @param classScore
     * @param status
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/honoraudit")
    Observable<ApiResponse> approvalHonor(@Field("schoolid") String schoolId, @Field("userid") String userId,
            @Field("honorid") String honorId, @Field("remark") String remark,
            @Field("personscore") String personScore, @Field("classscore") String classScore,
            @Field("status") int status);

    /**
     * Fetches the teachers of one class as a list of SCTeacher. Both schoolid and classid go into
     * the form body. The path segment is spelled "getclasssteachers" and must match the server
     * exactly, so do not change its spelling on the client alone.
     */
    @FormUrlEncoded
    @POST("api/v1/classmanage/getclasssteachers")
    Observable<ApiResponse<List<SCTeacher>>> getClassTeacher(@Field("schoolid") String schoolId,
                                                             @Field("classid") String classId);

}
