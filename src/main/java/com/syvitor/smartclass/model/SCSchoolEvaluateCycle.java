package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode over all four fields.
 */
@Data
public class SCSchoolEvaluateCycle {
    private String cycleid;//学校日常考核周期id
    private String cyclename;//学校日常考核周期名
    private int cycleno;//周期编号
    private int active;//是否是当前激活周期， 0否，1是
}
