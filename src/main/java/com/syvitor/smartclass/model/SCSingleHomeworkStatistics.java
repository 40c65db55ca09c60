/*
 * Holds the statistics for one homework, with Lombok accessors; equality and hashing use only
 * recordid, so two objects with the same recordid count as equal. Two extra getters build display
 * text from stored fields: one joins the names of the students in missstatistics, the other adds a
 * weekday name to workdate.
 */
package com.syvitor.smartclass.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 某次作业的统计结果
 */
@Data
@EqualsAndHashCode(of = "recordid")
public class SCSingleHomeworkStatistics {
    private String recordid;
    private String workdate;
    private String title = "";
    private String subjectid;
    private String subjectname;
    private String workid;
    private SCHomeworkMissStatistics missstatistics;
    private List<SCHomeworkQuality> qualitystatistics = new ArrayList<>();

    public String getMissStudents() {
        StringBuffer sb = new StringBuffer();
        // Both missstatistics and its misses list must be non-null here, or this loop throws.
        for (SCStudent student : missstatistics.getMisses()) {
            sb.append(student.getStudentname()).append(",");
        }
        String result = sb.toString();
        // Drops the trailing separator: names A and B build "A,B," and return "A,B", while an
        // empty list leaves "" and returns the no-miss text.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        } else if (result.length() == 0) {
            result = "无人缺交";
        }
        return result;
    }

    public String getShowWorkDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The text from TimeUtils.getChineseWeek is appended after a single space.
        String weekdayName = TimeUtils.getChineseWeek(workdate, sdf);
        return workdate + " " + weekdayName;
    }
}
