/*
 * Teacher record with Lombok-generated accessors; isMaster maps the ismaster flag, true only when
 * it equals 1.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCTeacher {
    private String teacherid;  // 老师id
    private String teachername;  // 老师名称
    private String subjectname;   // 科目名称
    private String avatar;  // 头像
    private int ismaster;  // 是否班主任  1:是，0：否
    public boolean isMaster(){
        return ismaster == 1;
    }
}
