/*
 * Binds score-entry records: student name with code in parentheses, date, a "【project】option"
 * title, remark, the score with a points suffix, and a three-column grid of the entry's images.
 * The revoke view is shown only when the entry allows it, and its taps go to the owning list's
 * child-click listener.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClassEvaluateEntryEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateEntryRecordQuickAdapter extends BaseQuickAdapter<SCClassEvaluateEntryEvent, BaseViewHolder> {

    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);
    public ClassEvaluateEntryRecordQuickAdapter(int layoutResId, @Nullable List<SCClassEvaluateEntryEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassEvaluateEntryEvent item) {
        helper.setText(R.id.tv_student, item.getStudentname()+"("+item.getStudentcode()+")");
        helper.setText(R.id.tv_date, item.getEventDate());
        helper.setText(R.id.tv_project_name, "【"+item.getProjectname()+"】"+item.getOptionname());
        helper.setText(R.id.tv_remark, "备注："+item.getRemark());
        helper.setText(R.id.tv_real_score, item.getRealScore()+"分");
        // setVisible hides with INVISIBLE, so the revoke view keeps its space in the row even when
        // the entry cannot be revoked.
        helper.setVisible(R.id.tv_revoke, item.isCanRevoke());

        List<String> iamges = new ArrayList<>();
        for (SCImage image : item.getImages()
        ) {
            iamges.add(image.getUrl());
        }
        // A fresh image adapter is made on each bind, and getImages() must not return null; the
        // decoration is removed before it is added so repeated binds of a recycled row never stack
        // it.
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges);
        RecyclerView rv_images = helper.getView(R.id.rv_images);
        rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_images.removeItemDecoration(gridDecoration);
        rv_images.addItemDecoration(gridDecoration);
        rv_images.setAdapter(imageQuickAdapter);

        helper.addOnClickListener(R.id.tv_revoke);

        // The click opens the photo browser with this row's URL list as JSON and the tapped
        // position as the start index.
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges),position);
        });
    }
}
