/*
 * Lists homework attachments with a type icon and file name. Each row shows either an open button
 * or a download button, depending on whether the file has already been downloaded.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkAttachmentQuickAdapter extends BaseQuickAdapter<SCFile,BaseViewHolder> {
    public HomeworkAttachmentQuickAdapter(int layoutResId, @Nullable List<SCFile> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCFile item) {
        // The icon resource comes from the file model itself, so this adapter holds no mapping
        // from file type to icon.
        helper.setImageResource(R.id.image_file_type,item.getFileTypeIconResId());
        helper.setText(R.id.text_file_name,item.getFilename());

        // Visibility of both buttons is set in each branch, so exactly one of open and download is
        // shown. btn_open is registered for item-child clicks in both branches and btn_download
        // only when the file is not yet downloaded.
        if(item.isFileDownloaded()){
            //如果已下载
            helper.setVisible(R.id.btn_open,true);
            helper.setVisible(R.id.btn_download,false);
            helper.addOnClickListener(R.id.btn_open);
        }else{
            //如果未下载
            helper.setVisible(R.id.btn_open,false);
            helper.setVisible(R.id.btn_download,true);
            helper.addOnClickListener(R.id.btn_open);
            helper.addOnClickListener(R.id.btn_download);
        }
    }
}
