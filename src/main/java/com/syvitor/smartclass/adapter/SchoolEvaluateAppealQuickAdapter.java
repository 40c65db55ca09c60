/*
 * Binds one appeal: class, content, reason and time, then either its status message or a withdraw
 * button, and two three-column image grids, one for evidence images and one for photos. While the
 * appeal status is empty, the withdraw button shows and the message is hidden. Once a status is
 * set, the status text shows and withdraw is hidden. Each grid has its own URL list and tap
 * handler, so a tap opens the photo browser on the tapped grid's list at that position.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCSchoolEvaluateAppeal;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchoolEvaluateAppealQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateAppeal, BaseViewHolder> {

    /**
     * One decoration instance is attached to both grids of every row. Each attach is preceded by a
     * remove, so no grid holds it twice.
     */
    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public SchoolEvaluateAppealQuickAdapter(int layoutResId, @Nullable List<SCSchoolEvaluateAppeal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSchoolEvaluateAppeal item) {
        helper.setText(R.id.item_tv_appeal_classname, item.getClassname());
        helper.setText(R.id.item_tv_title, item.getContent());
        helper.setText(R.id.item_tv_reason, item.getReason());
        helper.setText(R.id.item_tv_appeal_time, item.getAppealtime());
        if (StringUtils.isEmpty(item.getAppealStatus())) {
            helper.setGone(R.id.item_tv_msg, false);
            helper.setGone(R.id.item_btn_withdraw, true);
        } else {
            helper.setGone(R.id.item_tv_msg, true);
            helper.setText(R.id.item_tv_msg, item.getAppealStatus());
            helper.setGone(R.id.item_btn_withdraw, false);
        }

        List<String> images = new ArrayList<>();
        for (SCImage image : item.getImages()) {
            images.add(image.getUrl());
        }
        List<String> evidences = new ArrayList<>();
        for (SCImage image : item.getEvidenceimages()) {
            evidences.add(image.getUrl());
        }
        RecyclerView rvEvidence = helper.getView(R.id.item_rv_evidence);
        BaseQuickAdapter adapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, evidences);
        rvEvidence.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvEvidence.removeItemDecoration(gridDecoration);
        rvEvidence.addItemDecoration(gridDecoration);
        rvEvidence.setAdapter(adapter);

        RecyclerView rvPhoto = helper.getView(R.id.item_rv_photo);
        BaseQuickAdapter photoAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, images);
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPhoto.removeItemDecoration(gridDecoration);
        rvPhoto.addItemDecoration(gridDecoration);
        rvPhoto.setAdapter(photoAdapter);

        // Taps in the evidence adapter use evidences and taps in the photo adapter use images.
        // Swapping the two lists would open the wrong set at the tapped index.
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(evidences), position);
        });
        photoAdapter.setOnItemClickListener((adapter2, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(images), position);
        });
        // Registered on every row, even though the button is hidden once a status exists.
        helper.addOnClickListener(R.id.item_btn_withdraw);
    }
}
