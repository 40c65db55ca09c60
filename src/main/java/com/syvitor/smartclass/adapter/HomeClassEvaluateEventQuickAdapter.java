/*
 * Shows recent class evaluation events, one per row, with the student name, the option and score,
 * and the event date.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeClassEvaluateEventQuickAdapter extends BaseQuickAdapter<SCClassEvaluateEvent,BaseViewHolder> {
    public HomeClassEvaluateEventQuickAdapter(int layoutResId, @Nullable List<SCClassEvaluateEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassEvaluateEvent item) {
        helper.setText(R.id.text_student_name,item.getStudentname());
        // The option name and the score are joined by a single space into one line of text.
        helper.setText(R.id.text_content,item.getOptionname()+" "+item.getScore());
        helper.setText(R.id.text_event_date,item.getEventDate());
    }
}
