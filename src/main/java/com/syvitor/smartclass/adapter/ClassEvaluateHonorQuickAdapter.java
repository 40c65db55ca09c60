/*
 * Binds honor records: it loads the student's avatar through GlideHelper, fills name, code, honor
 * name, level and remark, and builds a three-column thumbnail grid from the record's images. The
 * approval view is visible only while the record waits for approval, and its taps reach the owning
 * list's child-click listener.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCHonor;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateHonorQuickAdapter extends BaseQuickAdapter<SCHonor, BaseViewHolder> {

    /**
     * Shared by all rows; removing it before adding keeps exactly one copy on a recycled grid, so
     * spacing does not grow each time a row is rebound.
     */
    GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public ClassEvaluateHonorQuickAdapter(int layoutResId, @Nullable List<SCHonor> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCHonor item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideHelper.loadImage(mContext, item.getAvatar(), iv_avatar);

        helper.setText(R.id.tv_student_name, item.getStudentname());
        helper.setText(R.id.tv_student_code, item.getStudentcode());
        // setVisible(false) makes the view INVISIBLE, not GONE, so the row height is the same
        // whether or not approval is pending.
        if(item.isWaitApproval()) {
            helper.setVisible(R.id.tv_approval, true);
        }else {
            helper.setVisible(R.id.tv_approval, false);
        }
        helper.setText(R.id.tv_honor_name, item.getName());
        helper.setText(R.id.tv_honor_level, item.getLevel());
        helper.setText(R.id.tv_remark, item.getRemark());


        RecyclerView rv_images = helper.getView(R.id.rv_images);
        rv_images.removeItemDecoration(gridDecoration);
        rv_images.addItemDecoration(gridDecoration);
        rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
        // getImages() must not return null, since the loop iterates it directly; each bind builds
        // a new list and adapter, and the click listener captures this list so a tap at position 2
        // opens the browser at the third URL.
        List<String> iamges = new ArrayList<>();
        for (SCImage image : item.getImages()
        ) {
            iamges.add(image.getUrl());
        }
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges);
        rv_images.setAdapter(imageQuickAdapter);
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges),position);
        });
        helper.addOnClickListener(R.id.tv_approval);
    }
}
