/*
 * Lombok data holder for one week's score, average score and sort number.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * 学生积分历史记录
 */
@Data
public class SCStudentScoreHistory {
    private String weekno;
    private String weekname;
    private float score;
    private float averagescore;
    private int sortno;
}
