/*
 * Plain subject record; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCSubject {
    private String subjectid;  // 科目id
    private String subjectname;  // 科目名称
    private int subjectno;  // 科目顺序序号
}
