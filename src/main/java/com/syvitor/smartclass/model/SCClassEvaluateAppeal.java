/*
 * Data holder for a student's appeal, with its content, reason, status and two image lists.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "appealid")
public class SCClassEvaluateAppeal {

    private String appealid;
    private String studentid;
    private String studentname;
    private String appealcontent;
    private String appealreason;
    private String appealtime;
    /**
     * The remark starts as a fixed text rather than null.
     */
    private String remark="无";
    private int status;
    private List<SCImage>  images;
    private List<SCImage>  evidenceimages;


}
