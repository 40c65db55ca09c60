/*
 * Data for one parent contact: id, name, numeric type and phone.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCFamily {

    private String parentid;
    private String parentname;
    private int type;
    private String phone;

}
