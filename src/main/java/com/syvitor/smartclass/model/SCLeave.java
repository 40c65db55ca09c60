/*
 * Leave request whose equals and hashCode compare only leaveid, with views of its status and leave
 * type derived from the stored ints.
 */
package com.syvitor.smartclass.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "leaveid")
public class SCLeave {
    private String leaveid;

    private String studentid;

    private String studentname;

    private String studentcode;

    private String avatar;

    private String starttime;

    private String endtime;

    private int leavetype;

    private String reason;

    private String applytime;

    private int status;

    private int canapproval;

    private List<SCImage> images;

    /**
     * Any status other than 0 counts as handled.
     */
    public boolean isHandled() {
        return status != 0;
    }

    /**
     * Only status 1 reads 已通过; every other value, including the unhandled 0, reads 已拒绝.
     */
    public String getResult() {
        return status == 1 ? "已通过" : "已拒绝";
    }

    /**
     * leavetype 1 gives the prefix 【病假】 and any other type gives 【事假】; a null reason is appended
     * as the text null, e.g. 【病假】null.
     */
    public String getLeaveReason() {
        return (leavetype == 1 ? "【病假】" : "【事假】") + reason;
    }
}
