/*
 * Holds one quality level with its count and students; the two-argument constructor leaves
 * students null.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SCHomeworkQuality {
    private String level;

    private int count;

    private List<SCStudent> students;

    public SCHomeworkQuality(String level, int count) {
        this.level = level;
        this.count = count;
    }
}
