/*
 * Data holder for a single scoring event on a student, with Lombok accessors plus three derived
 * getters for the revoke flag, date and signed score.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "eventid")
public class SCClassEvaluateEntryEvent {

    private String eventid;
    private String studentid;
    private String studentname;
    private String studentcode;
    private String avatar;
    private String operatorid;
    private String operatorname;
    private String operatetime;
    private String projectid;
    private String projectname;
    private String optionid;
    private String optionname;
    private String remark;
    private float score;
    private int scoretype;
    private int canrevoke;
    private List<SCImage> images;

    /**
     * Returns true only when canrevoke is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isCanRevoke(){
        return canrevoke==1?true:false;
    }

    /**
     * Keeps the first 10 characters of operatetime, so a 16-character value yields its first 10,
     * while 10 or fewer come back whole; a null operatetime throws.
     */
    public String getEventDate() {
        return operatetime.length() > 10 ? operatetime.substring(0, 10) : operatetime;
    }

    /**
     * The int cast truncates toward zero, so 2.7 with scoretype 1 gives "+2", and -1.5 with
     * scoretype 0 gives "-1".
     */
    public String getRealScore(){
        return scoretype==1? "+"+((int)score):""+((int)score);
    }


}
