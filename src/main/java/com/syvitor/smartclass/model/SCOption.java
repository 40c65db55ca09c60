/*
 * Holds one selectable option of a scoring item, with its score and group number; equality
 * compares only optionid.
 */
package com.syvitor.smartclass.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评分项-选项
 */
@Data
@EqualsAndHashCode(of = "optionid")
public class SCOption {
    private String optionid;
    private String optionname;
    // 选项序号
    private int optionno;
    // 已经使用少回选项
    private int scored;
    // 选项分值
    private float score;
    // 业务上声明该选项为第几组选项，主要用于区分互斥和共存的选项组
    private int groupno;
    // 是否选中
    private boolean isChecked;
}
