/*
 * Class record extending SCSchool; Lombok equality compares classid alone and ignores inherited
 * fields.
 */
package com.syvitor.smartclass.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false, of = "classid")
public class SCClass extends SCSchool {

    private String classid;
    private String classname;
    private int classno;
    /**
     * The score starts at 100 as a BigDecimal until it is set.
     */
    private Number score = new BigDecimal(100);

    /**
     * For this boolean, Lombok generates isChecked() and setChecked().
     */
    private boolean isChecked;

    private List<SCStudent> students;

}
