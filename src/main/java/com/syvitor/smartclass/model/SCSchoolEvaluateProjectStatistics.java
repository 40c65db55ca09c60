/*
 * Holds one rule's percentage share and occurrence count, with accessors generated by Lombok
 * @Data.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCSchoolEvaluateProjectStatistics {
    private String ruleid;//日常考核规则id
    private String rulename;//日常考核规则名称
    private Number percent;//占比
    private Number count;//次数
}
