/*
 * Binds one student's term statistics: avatar, name, student code, and a five-column grid of that
 * student's quality levels. The grid reuses HomeworkStatisticsQualityQuickAdapter with
 * countInTimes set, so each count ends in 次. It receives the student's list as-is, unlike the
 * single-homework row, which pads a fixed set of levels.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCHomeworkStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkStatisticsTermQuickAdapter extends BaseQuickAdapter<SCHomeworkStatistics, BaseViewHolder> {

    public HomeworkStatisticsTermQuickAdapter(int layoutResId, @Nullable List<SCHomeworkStatistics> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCHomeworkStatistics item) {
        ImageView imageView = helper.getView(R.id.item_photo);
        GlideHelper.loadImage(mContext, item.getAvatar(), imageView);

        helper.setText(R.id.item_tv_student_name, item.getStudentname());
        helper.setText(R.id.item_tv_number, item.getStudentcode());

        RecyclerView recyclerView = helper.getView(R.id.item_rv_attachment);
        // A new adapter on each bind keeps a recycled row from showing another student's levels.
        BaseQuickAdapter adapter = new HomeworkStatisticsQualityQuickAdapter(R.layout.item_homework_statistics_quality,item.getQualitystatistics(), true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(adapter);
    }
}
