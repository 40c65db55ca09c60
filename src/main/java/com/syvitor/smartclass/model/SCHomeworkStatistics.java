/*
 * Per-student homework summary holding identity fields, sort position, avatar, miss count and a
 * list of SCHomeworkQuality breakdowns.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCHomeworkStatistics {
    private String studentid;
    private String studentname;
    private String studentcode;

    private int sortno;

    private List<SCHomeworkQuality> qualitystatistics;

    private String avatar;

    private int misscount;
}
