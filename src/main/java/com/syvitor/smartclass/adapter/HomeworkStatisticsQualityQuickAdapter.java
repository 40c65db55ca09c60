/*
 * Shows one quality level with its count. The count is followed by 次 (times) when countInTimes is
 * set and by 人 (people) otherwise, so a count of 3 reads "3次" or "3人".
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCHomeworkQuality;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkStatisticsQualityQuickAdapter extends BaseQuickAdapter<SCHomeworkQuality, BaseViewHolder> {
    /**
     * Fixed at construction. The two-argument constructor leaves it false.
     */
    private boolean countInTimes = false;
    public HomeworkStatisticsQualityQuickAdapter(int layoutResId, @Nullable List<SCHomeworkQuality> data) {
        this(layoutResId, data, false);
    }

    public HomeworkStatisticsQualityQuickAdapter(int layoutResId, @Nullable List<SCHomeworkQuality> data, boolean countInTimes) {
        super(layoutResId, data);
        this.countInTimes = countInTimes;
    }

    @Override
    protected void convert(BaseViewHolder helper, SCHomeworkQuality item) {
        helper.setText(R.id.item_tv_quality_grade, item.getLevel());
        helper.setText(R.id.item_tv_quality_count, item.getCount() + (countInTimes?"次":"人"));
    }
}
