/*
 * Pairs a scoring scheme's id and name with its list of scoring items.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

/**
 * 老师/班级的评分方案
 */
@Data
public class SCScheme {
    private String schemenid;
    private String schemenname;
    // 评分项
    private List<SCProject> projects;
}
