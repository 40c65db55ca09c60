/*
 * Lombok-generated data holder pairing image strings with record id strings.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;

@Data
public class EnterReturn {

    private List<String> images;
    private List<String> recordids;


}
