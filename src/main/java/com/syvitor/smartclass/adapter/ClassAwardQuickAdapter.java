/*
 * Renders award entries in rows from a caller-supplied layout; each bind picks one of two star
 * icons from the award flag and highlights the icon frame when the entry is active.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassAward;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassAwardQuickAdapter extends BaseQuickAdapter<SCClassAward, BaseViewHolder> {
    public ClassAwardQuickAdapter(int layoutResId, @Nullable List<SCClassAward> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassAward item) {
        // Only the value 1 counts as awarded or active; any other value takes the else branch, and
        // both branches set the view so a recycled row never keeps the previous entry's look.
        if (item.getIsaward() == 1) {
            helper.setImageResource(R.id.iv_award, R.drawable.ic_award_star2_256);
        }else{
            helper.setImageResource(R.id.iv_award, R.drawable.ic_award_star1_256);
        }
        if (item.getActive() == 1) {
            helper.setBackgroundRes(R.id.fl_icon, R.drawable.ic_setting_setting_color_light);
        }else{
            helper.setBackgroundRes(R.id.fl_icon, android.R.color.transparent);
        }
    }
}
