/*
 * Lists a student's evaluation events, each row showing the project name, the score as text and
 * the record time.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCStudentEvaluateEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassEvaluateStudentPerfQuickAdapter extends BaseQuickAdapter<SCStudentEvaluateEvent, BaseViewHolder> {
    public ClassEvaluateStudentPerfQuickAdapter(int layoutResId, @Nullable List<SCStudentEvaluateEvent> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SCStudentEvaluateEvent item) {
        helper.setText(R.id.tv_project_title, item.getProjectname());
        // Appending "" makes the score a string, so setText takes it as text rather than as a
        // string resource id.
        helper.setText(R.id.tv_real_score, item.getScore()+"");
        helper.setText(R.id.tv_date, item.getRecordtime());
    }
}
