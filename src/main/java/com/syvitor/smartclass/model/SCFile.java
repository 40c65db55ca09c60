/*
 * Describes an attachment by id, name, numeric type and URL, and maps it to an icon and a local
 * path. getLocalFilePath builds the path under Constant.attachmentPath, and isFileDownloaded
 * checks that this path exists.
 */
package com.syvitor.smartclass.model;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;

import lombok.Data;

@Data
public class SCFile {
    private String fileid;
    private String filename;
    private int filetype;
    private String fileurl;

    /**
     * Type 1, the image type according to isImage, and any unlisted value get the generic icon.
     */
    public int getFileTypeIconResId() {
        if (filetype == 0) return R.drawable.word;
        if (filetype == 2) return R.drawable.excel;
        if (filetype == 3) return R.drawable.pdf;
        if (filetype == 4) return R.drawable.ppt;
        if (filetype == 5 || filetype == 6) return R.drawable.txt;
        if (filetype == 7) return R.drawable.type7;
        return R.drawable.others;
    }

    /**
     * 本地文件路径
     */
    public String getLocalFilePath() {
        String fileLocalPath = Constant.attachmentPath + "/" + filename;
        // A name with parent segments, such as "../x.doc", resolves outside the directory, so only
        // the last name element, "x.doc", is kept.
        if (!isInsideAttachmentPath(fileLocalPath)) {
            fileLocalPath = Constant.attachmentPath + "/" + new File(String.valueOf(filename)).getName();
        }
        LoggerHelper.logMessage("文件路径 = " + fileLocalPath);
        return fileLocalPath;
    }

    private static boolean isInsideAttachmentPath(String path) {
        try {
            String base = new File(String.valueOf(Constant.attachmentPath)).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling such as "attachments2" from passing as inside
            // "attachments". An IOException counts as outside.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    public boolean isFileDownloaded() {
        return FileUtils.isFileExists(getLocalFilePath());
    }

    public boolean isImage() {
        return filetype == 1;
    }
}
