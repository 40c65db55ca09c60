/*
 * A grade with its classes, usable as an entry in a sectioned list adapter. Equality uses gradeid
 * only and ignores the superclass.
 */
package com.syvitor.smartclass.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false, of = "gradeid")
public class SCGrade extends SectionEntity {
    private String gradeid;
    private String gradename;
    private int gradeno;
    private List<SCClass> classes;

    public SCGrade(Object data) {
        super(data);
    }


    public SCGrade(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The no-arg form passes an empty string as the section data.
     */
    public SCGrade() {
        super("");
    }
}
