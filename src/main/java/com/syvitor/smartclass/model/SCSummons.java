/*
 * Summons record; equality and hashing use summonid alone, so copies with the same id compare
 * equal.
 */
package com.syvitor.smartclass.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "summonid")
public class SCSummons {
    private String summonid;  // 叫请id
    private String summondate;  // 叫请日期
    private String content; // 内容
    private int status; //叫请状态：0未确认，1已确认
    private String teachername; // 老师名称
    private String avatar; // 老师头像

    /**
     * Only status 1 counts as confirmed.
     */
    public boolean isConfirmSummons(){
        return status == 1;
    }
}
