/*
 * Holds score figures as strings, the excellent and failing class lists, and the per-rule
 * statistics list, with accessors, equals and hashCode generated by Lombok @Data.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCSchoolEvaluateStatistic {
    private String topscore;//最高分
    private String topscoreclasscount;//最高分班级的个数
    private String lowscore;//最低分
    private String median;//中位数
    private List<SCClass> excellentclasses;//优秀班级
    private List<SCClass> notgoodclasses;//不合格班级
    private List<SCSchoolEvaluateProjectStatistics> rulestatistics;//考核项统计
}
