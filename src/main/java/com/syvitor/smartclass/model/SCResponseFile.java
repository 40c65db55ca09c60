/*
 * Describes a reply attachment: its download address, size, filefix and name, each kept as a
 * string.
 */
package com.syvitor.smartclass.model;

import lombok.Data;

/**
 * 回复附件
 */
@Data
public class SCResponseFile {
    // 下载地址
    private String fileurl;
    // 文件大小
    private String filesize;
    private String filefix;
    // 文件名
    private String filename;
}
