/*
 * Data holder for one student's score, rank and level, plus score history and SCProject lists,
 * with Lombok accessors and equality over every field.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

/**
 * 学生表现积分
 */
@Data
public class SCStudentPerformance {
    private String studentid;
    private String studentname;
    private String studentcode;
    private String avatar;
    private float score;
    private int rank;
    private String level;
    private String classid;
    private String classname;
    private List<SCStudentScoreHistory> scorehistory;
    private List<SCProject> statistics;
}
