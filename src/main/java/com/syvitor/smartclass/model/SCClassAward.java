/*
 * Lombok data holder for an award cycle's name, flags and sort order.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCClassAward {

    private String cycleid;
    private String cyclename;
    private int isaward;
    private int active;
    private int sortno;
}
