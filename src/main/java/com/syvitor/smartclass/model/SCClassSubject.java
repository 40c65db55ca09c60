/*
 * Holds one subject as taught in one class and maps its Chinese subject name to a drawable. Lombok
 * generates the accessors, and equality and hash use only subjectid, so the same subject in two
 * different classes counts as equal. Both icon methods test substrings of subjectname in a fixed
 * order and return the first match.
 */
package com.syvitor.smartclass.model;

import com.syvitor.smartclass.R;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "subjectid")
public class SCClassSubject {
    private String classid;
    private String classname;
    private int classno;
    private String subjectid;
    private String subjectname;
    private int subjectno;
    private boolean isChecked;
    /**
     * 当天是否已经发布作业
     */
    private boolean isTodayPublishedWork;

    /**
     * Greyed icon for the subject. subjectname must be non-null, because contains is called on it.
     * Checks run top to bottom, so a name holding two keywords gets the first one's icon: for
     * example, 数学物理 maps to the maths drawable.
     */
    public int getSubjecGaryResId() {
        if (subjectname.contains("语文")) return R.drawable.chinesegary;
        if (subjectname.contains("数学")) return R.drawable.mathgary;
        if (subjectname.contains("物理")) return R.drawable.physicsgary;
        if (subjectname.contains("英语") || subjectname.contains("外语")) return R.drawable.englishgary;
        if (subjectname.contains("化学")) return R.drawable.chemistrygary;
        if (subjectname.contains("历史")) return R.drawable.historygray;

        if (subjectname.contains("道法") || subjectname.contains("道德") || subjectname.contains("法治")) return R.drawable.dfgary;
        if (subjectname.contains("体育")) return R.drawable.physicalgary;
        if (subjectname.contains("生物")) return R.drawable.biologygary;
        if (subjectname.contains("地理")) return R.drawable.geographygary;
        if (subjectname.contains("音乐")) return R.drawable.musicgary;
        if (subjectname.contains("美术")) return R.drawable.artgary;
        if (subjectname.contains("形体")) return R.drawable.feelinggary;
        if (subjectname.contains("更多")) return R.drawable.more;


        // Names that match no keyword fall back to the biology drawable.
        return R.drawable.biologygary;
    }

    /**
     * Coloured counterpart of getSubjecGaryResId, with the same keyword order and fallback. The 更多
     * entry uses the same drawable in both methods.
     */
    public int getSubjectResId() {
        if (subjectname.contains("语文")) return R.drawable.chinesecolor;
        if (subjectname.contains("数学")) return R.drawable.mathcolor;
        if (subjectname.contains("物理")) return R.drawable.physicscolor;
        if (subjectname.contains("英语") || subjectname.contains("外语")) return R.drawable.englishcolor;

        if (subjectname.contains("化学")) return R.drawable.chemistrycolor;
        if (subjectname.contains("历史")) return R.drawable.historycolor;
        if (subjectname.contains("道法") || subjectname.contains("道德") || subjectname.contains("法治")) return R.drawable.dfcolor;
        if (subjectname.contains("体育")) return R.drawable.physicalcolor;
        if (subjectname.contains("生物")) return R.drawable.biologycolor;
        if (subjectname.contains("地理")) return R.drawable.geographycolor;
        if (subjectname.contains("音乐")) return R.drawable.musiccolor;
        if (subjectname.contains("美术")) return R.drawable.artcolor;
        if (subjectname.contains("形体")) return R.drawable.feelingcolor;
        if (subjectname.contains("更多")) return R.drawable.more;
        return R.drawable.biologycolor;
    }

    /**
     * Sets subjectid to an empty string, so equals and hashCode, which read only subjectid, get a
     * non-null id. Every instance built this way equals every other one until subjectid is set.
     */
    public SCClassSubject(String subjectname) {
        this.subjectname = subjectname;
        this.subjectid = "";
    }

    public SCClassSubject() {
    }
}
