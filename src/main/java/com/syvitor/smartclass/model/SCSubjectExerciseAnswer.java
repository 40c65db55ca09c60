/*
 * Answer to an exercise, made of text plus an image list, with Lombok-generated accessors.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCSubjectExerciseAnswer {
    private String content; //答案内容
    private List<SCImage> images; //答案图片列表
}
