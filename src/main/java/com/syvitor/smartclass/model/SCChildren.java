/*
 * Data holder for a child record that links to its class and school through one nested object.
 */
package com.syvitor.smartclass.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class SCChildren {

    private String childrenid;
    private String childrenname;
    private String bindcode;

    /**
     * The JSON key "school" maps to this SCClass field, which also carries the inherited SCSchool
     * fields.
     */
    @JSONField(name = "school")
    private SCClass mClass;

    private String avatar;
    private String usercode;
}
