/*
 * Holds one notice for a list view, with its poster, class, summary and read flag; equality and
 * hashing compare only noticeid. The display time and the read state are derived from the raw
 * fields.
 */
package com.syvitor.smartclass.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知
 */
@Data
@EqualsAndHashCode(of = "noticeid")
public class SCNotice {
    private String noticeid;
    private String title;
    private String publishtime;
    private String noticetime;
    private String detailurl;
    private String userid;
    private String username;
    private String avatar;
    private String classid;
    private String classname;
    // 用于批量操作时select/deselect
    private boolean isChecked;
    // 描述
    private String summary;
    // 0：未读，1：已读
    private int isread;
    /**
     * 通知展示的时间
     */
    public String getShowNoticeTime() {
        // Parses noticetime using the minute-precision pattern, then reformats it as month/day
        // only, dropping the year and the clock time.
        Date date = TimeUtils.string2Date(noticetime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        return TimeUtils.date2String(date, new SimpleDateFormat("MM/dd", Locale.CHINA));
    }
    /**
     * 是否已读
     */
    public boolean isReaded(){
        // Only the value 1 counts as read, so 0 or any other number reads as unread.
        return isread == 1 ? true : false;
    }
}
