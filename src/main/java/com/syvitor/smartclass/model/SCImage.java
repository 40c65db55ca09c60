/*
 * Wraps one image URL; honor and leave records hold lists of these.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

@Data
public class SCImage {
    /**
     * 图片url
     */
    private String url;

}
