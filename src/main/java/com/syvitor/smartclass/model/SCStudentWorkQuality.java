/*
 * Lombok data holder for a student row, whose level starts as "A" until it is set.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * 批作业的时候学生列表信息
 */
@Data
public class SCStudentWorkQuality {
    private String studentid;
    private String studentname;
    private String studentcode;
    private String level = "A";
}
