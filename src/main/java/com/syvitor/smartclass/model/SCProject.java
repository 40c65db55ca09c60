/*
 * Describes a scoring item with its order number, progress fraction and the options shown under
 * it.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

/**
 * 评分项
 */
@Data
public class SCProject {
    private String projectid;
    private String projectname;
    // 评分项序号
    private int projectno;
    // 目前获得的总分/最高得分，可显示为%提示进度
    private float percent;
    // 展示选项
    private List<SCOption> options;
}
