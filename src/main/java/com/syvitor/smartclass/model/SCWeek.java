/*
 * Week entry; isCurrent reports true only when iscurrent equals 1.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCWeek {
    private int weekno;
    private String weekname;
    private int iscurrent;

    public boolean isCurrent(){
        return iscurrent == 1;
    }
}
