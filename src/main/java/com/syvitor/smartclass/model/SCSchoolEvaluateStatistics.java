package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCSchoolEvaluateStatistics {
    private String gradeid;//年级id
    private String gradename;//年级名称
    private String classid;//班级id
    private String classname;//班级名称
    private Number score;//得分
    /**
     * Rank is only meaningful within one evaluation cycle.
     */
    private int rank;//本周期内排名
    private String master;//负责老师名称
}
