package com.syvitor.smartclass.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学生被评价项目实体类
 */
@Data
@EqualsAndHashCode(of = "eventid")
public class SCStudentEvaluateEvent {
    //主键编码
    private String eventid;
    //评价时间
    private String recordtime;
    //评价项目编码
    private String projectid;
    //评价项目名称
    private String  projectname;
    // 选项ID
    private String optionid;
    // 选项名称
    private String optionname;
    // 备注
    private String remark;
    //分值
    private float score;
    //项目积分方式
    //0：求和
    //1：平均分
    private int scoretype;
    //是否可以申诉
    //1：可以
    //0：不可以
    private int canappeal;
    //申诉状态
    //0：未申诉
    //1：待处理
    //2：已同意
    //3：已拒绝
    //4：超过次数
    //5：超过时效
    private int appealstatus;
}
