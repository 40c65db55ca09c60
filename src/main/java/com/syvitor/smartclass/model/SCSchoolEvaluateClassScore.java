/*
 * Holds a class's grade, score and rank, the last two kept as strings, plus the school summary
 * statistics.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * 学校：班级得分
 */
@Data
public class SCSchoolEvaluateClassScore {
    private String gradeid;
    private String gradename;
    private String classid;
    private String classname;
    private String score;
    private String rank;
    private SCSchoolEvaluateSchoolSummary schoolstatistics;
}
