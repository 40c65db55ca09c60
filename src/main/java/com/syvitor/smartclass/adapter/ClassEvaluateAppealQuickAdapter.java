/*
 * Fills one appeal row per entry with text fields, a status label coloured by state, and two
 * three-column image grids: one for evidence images and one for appeal images. Each grid gets a
 * new MiddleImageQuickAdapter on every bind, built over URL lists pulled from the entry. Tapping a
 * thumbnail opens the photo browser with that grid's full URL list as JSON plus the tapped index.
 * The action view is visible only for pending entries, and its taps go to the owning list's
 * child-click listener.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClassEvaluateAppeal;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateAppealQuickAdapter extends BaseQuickAdapter<SCClassEvaluateAppeal, BaseViewHolder> {

    /**
     * One decoration instance is shared by every row's grids; it is removed before being added on
     * each bind so a recycled RecyclerView never holds it twice, which would double the spacing.
     */
    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public ClassEvaluateAppealQuickAdapter(int layoutResId, @Nullable List<SCClassEvaluateAppeal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassEvaluateAppeal item) {
        helper.setText(R.id.tv_student_name, item.getStudentname());
        helper.setText(R.id.tv_project_name, item.getAppealcontent());
        helper.setText(R.id.tv_appeal_time, item.getAppealtime());
        // The appeal reason is shown in the view with id tv_result_time.
        helper.setText(R.id.tv_result_time, item.getAppealreason());
        helper.setText(R.id.tv_remark, "备注:" + item.getRemark());

        // Status 0 is pending and shows the action (setGone(id, true) means visible); 1 is agreed;
        // any other value falls through to the rejected label.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_status, "待审核");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.amber_500));
        } else {
            helper.setGone(R.id.tv_action, false);
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "已同意");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.blue_500));
            } else {
                helper.setText(R.id.tv_status, "已拒绝");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red_500));

            }
        }
        // getImages() and getEvidenceimages() must not return null, because both loops iterate
        // them directly; an empty list just gives an empty grid.
        List<String> iamges = new ArrayList<>();
        for (SCImage image : item.getImages()
        ) {
            iamges.add(image.getUrl());
        }
        List<String> iamges2 = new ArrayList<>();
        for (SCImage image : item.getEvidenceimages()
        ) {
            iamges2.add(image.getUrl());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_evidence_images);
        // The evidence URLs (iamges2) feed rv_evidence_images, and the appeal URLs (iamges) below
        // feed rv_appeal_images.
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges2);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.removeItemDecoration(gridDecoration);
        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setAdapter(imageQuickAdapter);

        RecyclerView recyclerView2 = helper.getView(R.id.rv_appeal_images);
        MiddleImageQuickAdapter imageQuickAdapter2 = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges);
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView2.removeItemDecoration(gridDecoration);
        recyclerView2.addItemDecoration(gridDecoration);
        recyclerView2.setAdapter(imageQuickAdapter2);


        // Each listener closes over its own grid's URL list, so position indexes the same list the
        // thumbnails were built from; a tap on the second of three evidence images opens the
        // browser at index 1.
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges2), position);
        });
        imageQuickAdapter2.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges), position);
        });
        helper.addOnClickListener(R.id.tv_action);
    }
}
