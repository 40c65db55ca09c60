/*
 * Data holder with three score fields kept as strings and a list of SCClass entries, with
 * accessors from Lombok @Data.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

/**
 * 学校统计结果：各分数段及各班级
 */
@Data
public class SCSchoolStatistics {
    private String topscore;
    private String middlescore;
    private String lowscore;
    private List<SCClass> classes;
}
