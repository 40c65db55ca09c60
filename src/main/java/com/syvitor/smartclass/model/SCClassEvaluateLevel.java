/*
 * Groups the per-student statistics that fall under one numbered, named evaluation level.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCClassEvaluateLevel {
    private int levelno;
    private String levelname;
    private List<SCClassEvalauteStudentStatistics> studentlist;
}
