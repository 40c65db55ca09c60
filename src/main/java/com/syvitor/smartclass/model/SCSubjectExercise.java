package com.syvitor.smartclass.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing use exerciseid alone, so two exercises with the same id count as duplicates
 * in sets even when other fields differ.
 */
@Data
@EqualsAndHashCode(of = "exerciseid")
public class SCSubjectExercise {
    private String exerciseid; //作业id
    private String subjectid;  //科目id
    private String subjectname; //科目名称
    private String content; // 作业内容
    private String exercisedate; //作业日期(格式：yyyy-MM-dd)
    private int showanswer; //1：显示答案，0：不显示
    private int candelete;  //1：可删除，0：不可删除
    private List<SCImage> images;  // 作业图片
    private SCSubjectExerciseAnswer answer; // 作业答案

    /**
     * TimeUtils.getFriendlyTimeSpanByNow is applied to exercisedate parsed as yyyy-MM-dd; any "00:00" in its result is
     * removed, since the date carries no time of day.
     */
    public String getFriendDate(){
        return TimeUtils.getFriendlyTimeSpanByNow(exercisedate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).replace("00:00","");
    }

    /**
     * Only the value 1 shows the answer; every other value, including unknown codes, hides it.
     */
    public boolean showAnswer(){
        return showanswer == 1;
    }

    public boolean canDelete(){
        return candelete == 1;
    }
}
