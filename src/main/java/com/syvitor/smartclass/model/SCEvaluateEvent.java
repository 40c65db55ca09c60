/*
 * Data for one evaluation event: a chosen option of a project, with its score, remark and images.
 * Equality uses projectid and optionid together.
 */
package com.syvitor.smartclass.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评价事件的数据模型
 */
@Data
@EqualsAndHashCode(of = {"projectid", "optionid"})
public class SCEvaluateEvent {
    private String schemeid;
    private String projectid;
    private String projectName;
    private String optionid;
    private String optionName;
    private float score;
    /**
     * 0是减分事件，其他是加分事件
     */
    private int groupno;
    private int scored;
    private String remark;
    // Starts as an empty list, so images can be added without a null check.
    private List<SCImage> images = new ArrayList<>();

    public String getMathOperator() {
        return this.groupno == 0 ? "-" : "+";
    }
}
