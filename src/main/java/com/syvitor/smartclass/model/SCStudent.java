/*
 * Student record with Lombok accessors; equality and hashing use only studentid, so two objects
 * with the same ID count as one in sets.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学生实体类
 */
@Data
@EqualsAndHashCode(of = "studentid")
public class SCStudent {
    private String studentid;
    private String studentname;
    private String studentcode;
    private String classid;
    private String classname;
    private String avatar;
    // 1：班级管理员
    // 其他：非班级管理员
    private int isauth;
    // 1：男
    // 2：女
    private int sex;
    private String bindcode;
    private List<SCFamily> familyinfo;
    private boolean isChecked;

    /**
     * True only when isauth is exactly 1, so the default value 0 means not a class manager.
     */
    public boolean isAuthClassManage() {
        return isauth == 1;
    }

}
