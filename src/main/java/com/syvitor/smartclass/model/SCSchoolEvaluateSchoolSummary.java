/*
 * Holds the top, median and lowest scores as strings plus a class list, with accessors generated
 * by Lombok @Data.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCSchoolEvaluateSchoolSummary {
    private String topscore;//最高分
    private String middlescore;//中位数
    private String lowscore;//最低分
    private List<SCClass> classes;//班级列表
}
