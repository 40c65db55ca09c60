/*
 * Lombok data holder whose ten fields are all Strings, the create and update times included, with
 * generated accessors, equals, hashCode and toString.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

//系统内容
@Data
public class SystemContent {
    private String id;
    private String schoolid;
    private String schemenno;
    private String schemenname;
    private String type;
    private String isactive;
    private String yearid;
    private String schemenid;
    private String createtime;
    private String updatetime;

}
