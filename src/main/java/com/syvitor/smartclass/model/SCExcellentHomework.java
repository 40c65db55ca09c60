/*
 * Data for one showcased homework submission, with its author, class, publish time and images.
 * Equality and hash use recordid only.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "recordid")
public class SCExcellentHomework {
    private String recordid;
    private String userid;
    private String username;
    private String avatar;
    private String publishtime;
    private String classname;
    private List<SCImage> images;
}
