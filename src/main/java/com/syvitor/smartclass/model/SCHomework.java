/*
 * One homework assignment for a class and subject, with its files. getAttachment and
 * getShowWorkDate are derived for display and are excluded from fastjson serialization. Equality
 * uses workid only.
 */
package com.syvitor.smartclass.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "workid")
public class SCHomework {
    private String workid;
    private String classid = "";
    private String classname = "";
    private String workdate;
    private String content;
    private String subjectid;
    private String subjectname;
    private List<SCFile> files;

    /**
     * 获取该作业的附件（非图片文件）
     */
    @JSONField(serialize = false)
    public List<SCFile> getAttachment() {
        // Keeps the files that isImage rejects. files must be non-null, or the loop throws.
        List<SCFile> attachments = new ArrayList<>();
        for (SCFile file : files) {
            if (!file.isImage()) {
                attachments.add(file);
            }
        }
        return attachments;
    }


    @JSONField(serialize = false)
    public String getShowWorkDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // An empty workdate is filled with today's date and stored in the field, so later calls
        // return that same day.
        if (StringUtils.isEmpty(workdate)) {
            workdate = TimeUtils.getNowString(simpleDateFormat);
        }
        // Result is the date, a space, then the text TimeUtils.getChineseWeek gives for it, e.g. "2020-03-05 "
        // plus that text.
        return this.workdate + " " + TimeUtils.getChineseWeek(this.workdate, simpleDateFormat);
    }


}
