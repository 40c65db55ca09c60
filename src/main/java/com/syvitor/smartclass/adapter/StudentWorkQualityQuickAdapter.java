/*
 * Binds each student's name and code into a fixed row layout, then highlights the one of five
 * level buttons whose label matches the student's level. Matching ignores case and compares the
 * level with the button's current text, so the labels come from the layout rather than from code.
 * Every branch restyles all five buttons, which keeps recycled rows from showing a stale
 * selection. Taps on any level button go to the adapter's item-child click listener, which tells
 * the buttons apart by view id.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCStudentWorkQuality;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentWorkQualityQuickAdapter extends BaseQuickAdapter<SCStudentWorkQuality, BaseViewHolder> {

    public StudentWorkQualityQuickAdapter(@Nullable List<SCStudentWorkQuality> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.item_work_quality_registre, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCStudentWorkQuality item) {

        helper.setText(R.id.tv_studentname, item.getStudentname());
        helper.setText(R.id.tv_studentcode, item.getStudentcode());


        // These buttons are read for their label text, which is what the student's level is
        // compared against. Because getLevel() is dereferenced, the level must be non-null.
        Button level1 = helper.getView(R.id.btn_level1);
        Button level2 = helper.getView(R.id.btn_level2);
        Button level3 = helper.getView(R.id.btn_level3);
        Button level4 = helper.getView(R.id.btn_level4);
        Button level5 = helper.getView(R.id.btn_level5);

        //初始化色值
        if(item.getLevel().equalsIgnoreCase(level1.getText().toString())) {
            // The level matches button 1's label, ignoring case; for example, level "good" matches
            // a label "Good". Button 1 turns white on blue and the other four go to black on the
            // plain background.
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_level1,R.drawable.corner_blue);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_bg);
        }
        else if(item.getLevel().equalsIgnoreCase(level2.getText().toString())){
            // The level matches button 2's label. Button 2 is highlighted and the rest are reset.
            // The branches are checked in order, so if two buttons shared a label, the
            // lower-numbered one would win.
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level1, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_blue);
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_bg);
        }
        else if(item.getLevel().equalsIgnoreCase(level3.getText().toString())){
            // The level matches button 3's label. Button 3 is highlighted and buttons 1, 2, 4 and
            // 5 are reset to black on the plain background.
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_blue);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level1, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_bg);
        }
        else if(item.getLevel().equalsIgnoreCase(level4.getText().toString())){
            // The level matches button 4's label. Button 4 is highlighted and the other four are
            // reset, so a recycled row that last showed another level loses that highlight.
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level1, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_blue);
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_bg);
        }
        else if(item.getLevel().equalsIgnoreCase(level5.getText().toString())){
            // The level matches button 5's label. Button 5 is highlighted and the other four are
            // reset.
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level1, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_blue);
        }
        else {
            // The level matches no label, for example an empty level. All five buttons are reset
            // so no selection shows, even on a recycled row that had one.
            helper.setTextColor(R.id.btn_level1, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level1, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level2, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level2, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level3, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level3, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level4, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level4, R.drawable.corner_bg);
            helper.setTextColor(R.id.btn_level5, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.btn_level5, R.drawable.corner_bg);
        }

        // All five buttons report to the same item-child click listener, which tells them apart by
        // view id and gets the row position from the adapter.
        helper.addOnClickListener(R.id.btn_level1);
        helper.addOnClickListener(R.id.btn_level2);
        helper.addOnClickListener(R.id.btn_level3);
        helper.addOnClickListener(R.id.btn_level4);
        helper.addOnClickListener(R.id.btn_level5);

    }
}
