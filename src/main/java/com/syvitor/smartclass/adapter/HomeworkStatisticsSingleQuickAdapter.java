/*
 * Binds one homework's statistics row with date, title and missing-student text, then shows either
 * a quality breakdown or the count block. With quality statistics, the grid is shown and filled
 * with four fixed levels, and the action button reads 质量查看 with the blue outline. Without them,
 * the grid is gone, the count block shows, and the button reads 质量登记 on the theme background.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCHomeworkQuality;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStatisticsSingleQuickAdapter extends BaseQuickAdapter<SCSingleHomeworkStatistics, BaseViewHolder> {

    public HomeworkStatisticsSingleQuickAdapter(int layoutResId, @Nullable List<SCSingleHomeworkStatistics> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSingleHomeworkStatistics item) {
        helper.setText(R.id.item_tv_publishtime, item.getShowWorkDate());
        helper.setText(R.id.item_tv_content, item.getTitle());
        helper.setText(R.id.item_tv_count, item.getMissStudents());
        // A null list and an empty list both take the else branch, so either one shows the count
        // block.
        if (item.getQualitystatistics() != null && item.getQualitystatistics().size() > 0) {

            helper.setVisible(R.id.item_rv_attachment, true);
            helper.setGone(R.id.item_ll_count, false);

            // The grid always lists these four levels in this order, each starting at zero, so a
            // level missing from the source still appears as 0. Source levels that match none of
            // the four are dropped.
            List<SCHomeworkQuality> list = new ArrayList<>();
            list.add(new SCHomeworkQuality("A+", 0));
            list.add(new SCHomeworkQuality("A", 0));
            list.add(new SCHomeworkQuality("B+", 0));
            list.add(new SCHomeworkQuality("B", 0));

            // Matching ignores case, and when a level appears twice in the source the later count
            // overwrites the earlier one. Example: source a=3 and C=1 give A+ 0, A 3, B+ 0, B 0.
            for (SCHomeworkQuality source : item.getQualitystatistics()) {
                for (SCHomeworkQuality quality : list) {
                    if (quality.getLevel().equalsIgnoreCase(source.getLevel())) {
                        quality.setCount(source.getCount());
                        break;
                    }
                }
            }

            RecyclerView recyclerView = helper.getView(R.id.item_rv_attachment);
            BaseQuickAdapter adapter = new HomeworkStatisticsQualityQuickAdapter(R.layout.item_homework_statistics_quality, list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerView.setAdapter(adapter);
        } else {
            helper.setGone(R.id.item_rv_attachment, false);
            helper.setVisible(R.id.item_ll_count, true);
        }

        if (item.getQualitystatistics() != null && item.getQualitystatistics().size() > 0) {
            helper.setText(R.id.item_btn_action, "质量查看");
            helper.setTextColor(R.id.item_btn_action, mContext.getResources().getColor(R.color.blue_color_deep));
            helper.setBackgroundRes(R.id.item_btn_action, R.drawable.shape_blue_stroke);
        } else {
            helper.setText(R.id.item_btn_action, "质量登记");
            helper.setTextColor(R.id.item_btn_action, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.item_btn_action, R.drawable.shape_app_theme);
        }
        helper.addOnClickListener(R.id.item_btn_action);
    }
}
