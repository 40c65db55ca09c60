/*
 * Logged-in user record whose usertype code and 0/1 duty flags drive the role checks. isTeacher
 * and isStudent compare usertype with UserType values. isCanLoginPad and getRoleName build on
 * those checks, and getRoleName also relies on isMaster scanning the class list.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

/**
 * 当前登录用户信息
 */
@Data
public class SCUser {
    private String userid; // 用户id
    private String name; // 用户名称
    private int usertype; //1：学生，0：老师,2:家长
    private String phone; // 手机号码
    private String role; // 角色名称
    private String avatar; // 头像URL
    private SCSchool school;  // 学校信息
    private String usercode; // 用户编码(唯一)
    private String studentid; //当用户类型为老师时，当前登录的账户绑定的学生信息
    private List<SCChildren> childrens;  // 学生列表
    private List<SCClassRole> classes; //班级列表
    private int isschement; //是否是值日生:1是，0否
    private int isassist; //是否是班级值日:1是，0否

    public boolean isTeacher(){
        return usertype == UserType.Teacher.getValue();
    }
    public boolean isStudent(){
        return usertype == UserType.Student.getValue();
    }
    public enum UserType{
        Teacher(0),
        Student(1),
        Parent(2);
        int value;
        UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 是否是学校值日生
     */
    public boolean isSchoolSchement() {
        return isschement == 1;
    }
    public boolean isClassDuty(){
        return isassist == 1;
    }

    /**
     * 登录pad是否可用 = (老师 || 学生值日生 || 学生班级值日生)
     */
    public boolean isCanLoginPad() {
        // Parents and unknown usertype codes get false; a student needs either duty flag set, so
        // usertype 1 with isassist 1 gives true.
        return isTeacher() ? true : isStudent() ? isschement == 1 || isassist == 1 : false;
    }

    /**
     * 角色名称
     */
    public String getRoleName() {
        if (isTeacher()) {
            return isMaster() ? "班主任" : "任课老师";
        }
        // Non-teachers, parents included, fall through to here; the school duty flag wins over
        // class duty when both are 1.
        return isSchoolSchement() ? "学校值日生" : isClassDuty() ? "班级值日生" : "授权学生";
    }
    public boolean isMaster(){
        boolean master=false;
        // classes must be non-null here because the loop dereferences it; an empty list yields
        // false.
        for (SCClassRole classRole:classes){
            if(classRole.isMaster()){
                master=true;
                break;
            }
        }
        return master;
    }
}
