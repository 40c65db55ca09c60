/*
 * Lists notices with title, summary and display time. A read notice is greyed out entirely, while
 * an unread one uses black for the title and the normal color for body and time.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCNotice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNoticeQuickAdapter extends BaseQuickAdapter<SCNotice,BaseViewHolder> {
    public HomeNoticeQuickAdapter(int layoutResId, @Nullable List<SCNotice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCNotice item) {
        // The body shows the notice's summary, not its full text.
        helper.setText(R.id.text_notice_title,item.getTitle());
        helper.setText(R.id.text_notice_body,item.getSummary());
        helper.setText(R.id.text_notice_time,item.getShowNoticeTime());
        //如果消息已读,则全部设置为灰色,如果消息未读，则分别设置为不同颜色
        if(item.isReaded()){
            helper.setTextColor(R.id.text_notice_title, ContextCompat.getColor(mContext,R.color.text_secondary));
            helper.setTextColor(R.id.text_notice_body, ContextCompat.getColor(mContext,R.color.text_secondary));
            helper.setTextColor(R.id.text_notice_time, ContextCompat.getColor(mContext,R.color.text_secondary));
        }else{
            // All three colors are set in both branches, so a recycled row never keeps another
            // notice's read styling.
            helper.setTextColor(R.id.text_notice_title, ContextCompat.getColor(mContext,R.color.text_black));
            helper.setTextColor(R.id.text_notice_body, ContextCompat.getColor(mContext,R.color.text_normal));
            helper.setTextColor(R.id.text_notice_time, ContextCompat.getColor(mContext,R.color.text_normal));
        }
    }
}
