/*
 * Lombok-generated accessors back a homework hand-in record whose equals and hashCode compare only
 * recordid, so two records with the same recordid are equal.
 */
package com.syvitor.smartclass.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "recordid")
public class SCHomeworkHandIn {
    private String recordid;

    private String classid;

    private String classname;

    private String studentid;

    private String studentname;

    private String subjectid;

    private String subjectname;

    /**
     * 作业日期
     */
    private String workdate;

    /**
     * 记录日期
     */
    private String recorddate;

    private int canrevoke;

    private String worktitle;

    /**
     * 学生编号
     */
    private String studentcode;

    /**
     * Revocable only when canrevoke is exactly 1; 0 or any other value reads as false.
     */
    public boolean isCanRevoke() {
        return canrevoke == 1;
    }
}
