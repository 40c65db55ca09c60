/*
 * Pairs a hand-in count with a list of students counted as missing.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCHomeworkMissStatistics {
    private int handin;

    private List<SCStudent> misses;
}
