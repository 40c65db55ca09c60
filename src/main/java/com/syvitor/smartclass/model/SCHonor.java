/*
 * Lombok-generated accessors back an honor record holding its approval status, approval text,
 * student details and attached images.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class SCHonor {
    private String honorid;

    private String name;

    private String level;

    private String honordate;

    private int status;

    private String remark;

    private String approvalcontent;

    private String studentid;

    private String studentname;

    private String studentcode;

    private String avatar;

    private String applytime;

    private List<SCImage> images;

    /**
     * Only status 0 counts as waiting for approval; every other status value returns false.
     */
    public boolean isWaitApproval() {
        return this.status == 0;
    }
}
