/*
 * Holds one class evaluation record and derives display text from it: the record's date with its
 * Chinese weekday, and the score as a signed whole number.
 */
package com.syvitor.smartclass.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class SCClassEvaluateEvent {
    private String recordid;
    private String recordtime;
    private String projectid;
    private String projectname;
    private String avatar;
    private String optioned;
    private String optionname;
    private String remark;
    private Number score;
    private int scoretype;
    private String studentid;
    private String studentname;
    private List<SCImage> images;

    public String getEventDate() {
        // Keeps the text before the first space; if recordtime has no space, indexOf gives -1 and
        // substring throws.
        String datetime = recordtime.substring(0, recordtime.indexOf(" "));
        return datetime + " " + TimeUtils.getChineseWeek(datetime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
    }

    /**
     * Only scoretype 1 gets a plus sign and any other value gets minus; intValue truncates, so a
     * score of 2.7 shows as +2.
     */
    public String getRealScore() {
        if (scoretype == 1) {
            return "+" + score.intValue();
        } else {
            return "-" + score.intValue();
        }
    }
}
