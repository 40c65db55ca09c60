/*
 * Bundles the evaluation level list with the per-project percent statistics in one result.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCClassEvaluateStatisticsResult {
    private List<SCClassEvaluateLevel> levellist;
    private List<SCClassEvaluateProjectStatistics> statistics;
}
