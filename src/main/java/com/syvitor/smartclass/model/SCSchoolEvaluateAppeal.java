/*
 * Holds an appeal against a star rating, with its class, content, reason, time, status and two
 * image lists; equality and hashing compare only appealid.
 */
package com.syvitor.smartclass.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学校：星级评定申述
 */
@Data
@EqualsAndHashCode(of = "appealid")
public class SCSchoolEvaluateAppeal {
    private String appealid;
    private String appealerid;
    private String appealname;
    // 关联老师班级
    private String classid;
    private String classname;
    // 申述的评定内容
    private String content;
    // 申述理由
    private String reason;
    private String appealtime;
    // 状态：1：通过申诉，2：拒绝申诉
    private int status;
    /**
     * Both image lists start as empty lists, so they are non-null until a setter replaces them.
     */
    private List<SCImage> images = new ArrayList<>();
    // 证物
    private List<SCImage> evidenceimages = new ArrayList<>();
    /**
     * Status 1 and status 2 each return their own fixed label; any other value, including the
     * default 0, returns an empty string.
     */
    public String getAppealStatus(){
        return status == 1 ? "\u901a\u8fc7\u7533\u8bc9" :
            (status == 2 ? "\u62d2\u7edd\u7533\u8bc9" : "");
    }
}
