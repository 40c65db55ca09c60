/*
 * Shows each class role's class name as a chip: blue with white text when the role is checked,
 * light gray with black text when it is not.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassRole;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowClassQuickAdapter extends BaseQuickAdapter<SCClassRole, BaseViewHolder> {
    public ShowClassQuickAdapter(int layoutResId, @Nullable List<SCClassRole> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassRole item) {
        helper.setText(R.id.tv_classname, item.getClassname());
        // Both branches set the background and the text color, because a recycled row would
        // otherwise keep the previous role's checked look.
        if(item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_classname, R.drawable.corner_blue);
            helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext,R.color.white));
        }
        else{
            helper.setBackgroundRes(R.id.tv_classname, R.drawable.corner_lightgray);
            helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext,R.color.black));
        }
    }
}
