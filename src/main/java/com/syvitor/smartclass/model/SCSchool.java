/*
 * Describes a bound school, with an order number used for sorting and a selection flag.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * 绑定学校
 */
@Data
public class SCSchool {
    private String schoolid;
    private String schoolname;
    private String schoollogo;
    // 序号，用以做排序
    private int orderno;
    private boolean isChecked;
}
