/*
 * Binds one class's evaluation statistics row with grade, class, whole-number score, rank and
 * master text. Rows are striped by position, and the details button is registered as a child
 * click.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolEvaluateClassInfoQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateStatistics, BaseViewHolder> {
    public SchoolEvaluateClassInfoQuickAdapter(int layoutResId, @Nullable List<SCSchoolEvaluateStatistics> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSchoolEvaluateStatistics item) {
        helper.setText(R.id.item_tv_grade,item.getGradename());
        helper.setText(R.id.item_tv_group,item.getClassname());
        // Concatenating with an empty string turns the number into text, so it avoids the setText
        // overload that takes a string resource id. intValue drops any fraction, so 87.6 shows as
        // 87.
        helper.setText(R.id.item_tv_score,""+item.getScore().intValue());
        helper.setText(R.id.item_tv_rank,""+item.getRank());
        helper.setText(R.id.item_tv_master,item.getMaster());
        // Odd positions get bg_light and even ones gray, so position 0 is gray, 1 light and 2
        // gray. Both branches set a color, so a recycled row never keeps its old stripe.
        if(helper.getAdapterPosition()%2==1)
        {
            helper.setBackgroundColor(R.id.item_rl_container, ContextCompat.getColor(mContext,R.color.bg_light));
        }else {
            helper.setBackgroundColor(R.id.item_rl_container, ContextCompat.getColor(mContext,R.color.gray));
        }
        helper.addOnClickListener(R.id.item_btn_details);
    }
}
