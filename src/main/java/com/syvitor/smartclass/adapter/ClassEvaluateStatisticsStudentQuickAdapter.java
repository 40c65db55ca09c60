/*
 * Shows one row per student's evaluation statistics: number, name, deduction, reward, total score,
 * rank and level. Taps on the view with id rv_item are routed to the owning list's child-click
 * listener.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassEvalauteStudentStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassEvaluateStatisticsStudentQuickAdapter extends BaseQuickAdapter<SCClassEvalauteStudentStatistics, BaseViewHolder> {
    public ClassEvaluateStatisticsStudentQuickAdapter(int layoutResId, @Nullable List<SCClassEvalauteStudentStatistics> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SCClassEvalauteStudentStatistics item) {
        helper.setText(R.id.tv_student_no, item.getStudentno());
        helper.setText(R.id.tv_student_name, item.getStudentname());
        helper.setText(R.id.tv_deduction, item.getDeduction());
        helper.setText(R.id.tv_reward, item.getAddpoint());
        // Score and rank are turned into strings first; an int passed to setText would select the
        // overload that looks up a string resource by that id.
        helper.setText(R.id.tv_total, item.getScore()+"");
        helper.setText(R.id.tv_rank, item.getRank()+"");
        helper.setText(R.id.tv_level, item.getLevelName());
        helper.addOnClickListener(R.id.rv_item);
    }
}
