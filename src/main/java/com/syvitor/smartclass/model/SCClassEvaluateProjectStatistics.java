/*
 * Pairs an evaluation project name with its float percent value.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCClassEvaluateProjectStatistics {
    private String projectname;
    private float percent;
}
