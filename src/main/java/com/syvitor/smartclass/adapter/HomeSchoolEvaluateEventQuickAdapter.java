/*
 * Lists school-wide evaluation events with class, date and a one-line summary. Events for the
 * current class are shown in green and all others in the standard text colors.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSchoolEvaluateEventQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateEvent,BaseViewHolder> {
    public HomeSchoolEvaluateEventQuickAdapter(int layoutResId, @Nullable List<SCSchoolEvaluateEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSchoolEvaluateEvent item) {
        helper.setText(R.id.text_event_class,item.getClassname());
        helper.setText(R.id.text_event_time,item.getEventDate());
        // The summary puts the project name in corner brackets, then the option name, two spaces,
        // and the truncated integer score with the unit character: project P, option O and score
        // 3.5 give 【P】O  3分. The score is dereferenced, so this line expects it to be non-null.
        helper.setText(R.id.text_content,"【"+item.getProjectname()+"】"+item.getOptionname()+"  "+item.getScore().intValue()+"分");
        if(item.isCurrentClass()){//显示的班级是自己的班级,绿色
            helper.setTextColor(R.id.text_event_class, ContextCompat.getColor(mContext,R.color.colorGreen));
            helper.setTextColor(R.id.text_event_time, ContextCompat.getColor(mContext,R.color.colorGreen));
            helper.setTextColor(R.id.text_content, ContextCompat.getColor(mContext,R.color.colorGreen));
        }else{
            // All three colors are reset here, so a recycled row from the current class does not
            // stay green.
            helper.setTextColor(R.id.text_event_class, ContextCompat.getColor(mContext,R.color.text_black));
            helper.setTextColor(R.id.text_event_time, ContextCompat.getColor(mContext,R.color.text_normal));
            helper.setTextColor(R.id.text_content, ContextCompat.getColor(mContext,R.color.text_black));
        }
    }
}
