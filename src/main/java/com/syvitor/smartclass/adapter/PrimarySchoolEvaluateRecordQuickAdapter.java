/*
 * Binds one evaluation record: a three-column grid of its images, class, record time, optional
 * student name, project and option text, score, optional remark, and the appeal and revoke
 * controls. Optional sections are hidden when their value is empty. The appeal button and delete
 * text show only when the record allows appeal or revoke. Tapping an image opens the photo browser
 * at that image.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrimarySchoolEvaluateRecordQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateEvent, BaseViewHolder> {
    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public PrimarySchoolEvaluateRecordQuickAdapter(int layoutResId, @Nullable List<SCSchoolEvaluateEvent> data) {
        super(layoutResId, data);
        new HashMap<>(15);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSchoolEvaluateEvent item) {

        List<String> images = new ArrayList<>();
        for (SCImage image : item.getImages()) {
            images.add(image.getUrl());
        }

        BaseQuickAdapter adapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, images);
        RecyclerView recyclerView = helper.getView(R.id.item_rv_attachment);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Detaching the shared decoration first stops a recycled row from stacking it on each
        // bind.
        recyclerView.removeItemDecoration(gridDecoration);
        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(images), position);
        });

        helper.setText(R.id.item_tv_classname, item.getClassname());
        helper.setText(R.id.item_tv_record_time, item.getRecordate());
        // An empty student name removes the whole student section, label included, rather than
        // leaving a blank value.
        if (StringUtils.isEmpty(item.getStudentname())) {
            helper.setGone(R.id.item_ll_studentname, false);
        } else {
            helper.setGone(R.id.item_ll_studentname, true);
            helper.setText(R.id.item_tv_studentname, item.getStudentname());
        }
        // Formats as 【project】option, so project Reading and option Excellent give
        // "【Reading】Excellent".
        helper.setText(R.id.item_tv_content, "【" + item.getProjectname() + "】" + item.getOptionname());
        // The score is followed by 分, so 5 shows as "5分".
        helper.setText(R.id.item_tv_score, item.getScore() + "分");
        if (StringUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.item_ll_remark, false);
        } else {
            helper.setGone(R.id.item_ll_remark, true);
            helper.setText(R.id.item_tv_remark, item.getRemark());
        }

        // Each visibility is set in both branches, so a recycled row never keeps the previous
        // record's button state.
        if (item.isCanAppeal()) {
            helper.setGone(R.id.item_btn_appeal, true);
        } else {
            helper.setGone(R.id.item_btn_appeal, false);
        }

        if (item.isCanRevoke()) {
            helper.setGone(R.id.item_tv_delete, true);
        } else {
            helper.setGone(R.id.item_tv_delete, false);
        }

        helper.addOnClickListener(R.id.item_tv_delete);
    }
}
