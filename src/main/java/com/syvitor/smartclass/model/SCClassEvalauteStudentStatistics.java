/*
 * Per-student evaluation statistics row with rank, weekly count and level fields.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCClassEvalauteStudentStatistics {

    private String studentid;
    private String studentname;
    private String studentno;
    /**
     * The score, deduction and addpoint values are held as strings, not numbers.
     */
    private String score;
    private int rank;
    private int weekcount;
    private String deduction;
    private String addpoint;
    private int levelNo;
    private String levelName;
}
