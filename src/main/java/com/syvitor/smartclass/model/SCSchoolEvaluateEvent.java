package com.syvitor.smartclass.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashCode use only recordid, so events sharing a record id are equal even if other
 * fields differ.
 */
@Data
@EqualsAndHashCode(of = "recordid")
public class SCSchoolEvaluateEvent {
    private String recordid;//记录id
    private String projectid;//项目id
    private String projectname;//项目名称
    private String optionid;//选项id
    private String optionname;//选项内容
    private String classid;//班级id
    private String classname;//班级名称
    private String studentid;//学生id
    private String studentname;//学生名称
    private String recordate;//考核日期
    private String remark;//考核备注
    private int canappeal;//是否可以申诉
    private Number score;//考核分值
    private List<SCImage> images;//考核图片
    private long createtime;//考核新建时间
    private int isrevoke;//是否可以撤销
    private int appealstatus;//申诉结果， 0申诉中，1申诉通过，2申诉失败
    private boolean isCurrentClass;//是否是当前班级


    /**
     * Only the value 1 counts as appealable. Any other value reads as false.
     */
    public boolean isCanAppeal() {
        return canappeal == 1;
    }

    /**
     * Only the value 1 allows revoking. Any other value reads as false.
     */
    public boolean isCanRevoke() {
        return isrevoke == 1;
    }


    /**
     * Returns recordate, a space, then what TimeUtils.getChineseWeek gives for it with a yyyy-MM-dd pattern. A
     * date that doesn't fit the pattern still keeps the raw recordate first.
     */
    public String getEventDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String s = TimeUtils.getChineseWeek(recordate, format);
        return recordate + " " + s;
    }

    /**
     * Any status outside 0 to 2 shows as an empty string, not null.
     */
    public String getShowAppealStatus() {
        switch (appealstatus) {
            case 0:
                return "申诉中";
            case 1:
                return "申诉通过";
            case 2:
                return "申诉失败";
        }
        return "";
    }
}
