/*
 * Describes one class's performance: its score, rank, award flag, school statistics and awards.
 */
package com.syvitor.smartclass.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SCClassPerformance {
    private String classid;
    private String classname;
    /**
     * A new instance starts at score 100 and rank 1, with an empty award list rather than null.
     */
    private Number score = 100;
    private int rank = 1;
    private int isaward;
    private SCSchoolStatistics schoolstatistics;
    private List<SCClassAward> awards = new ArrayList<>();
}
