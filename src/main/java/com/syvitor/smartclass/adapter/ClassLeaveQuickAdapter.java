/*
 * Binds leave requests: the avatar is loaded through GlideHelper, followed by student name with
 * code, apply time, start-to-end period, reason, and a three-column grid of attached images whose
 * thumbnails open the photo browser. A flag fixed at construction decides for the whole list
 * whether rows show the action view, with its taps routed to the child-click listener, or the
 * result text instead.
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
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCLeave;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassLeaveQuickAdapter extends BaseQuickAdapter<SCLeave, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind, so the same mode applies to every row.
     */
    private boolean showActions;
    /**
     * One decoration is shared by all rows and created once, so that removeItemDecoration below
     * finds the same instance added on an earlier bind.
     */
    private GridLayoutRightBottomItemDecoration gridDecoration;
    public ClassLeaveQuickAdapter(int layoutResId, @Nullable List<SCLeave> data, boolean showActions) {
        super(layoutResId, data);
        this.showActions = showActions;
        gridDecoration = new GridLayoutRightBottomItemDecoration(8);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCLeave item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideHelper.loadImage(mContext, item.getAvatar(), iv_avatar);
        helper.setText(R.id.tv_student_name, item.getStudentname()+"("+item.getStudentcode()+")");
        helper.setText(R.id.tv_apply_time,"申请时间:" +  item.getApplytime());
        helper.setText(R.id.tv_start_end_time,"请假时间:" + item.getStarttime()+"至" + item.getEndtime());
        helper.setText(R.id.tv_reason, item.getLeaveReason());
        RecyclerView rv_images = helper.getView(R.id.rv_images);
        rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> iamges = new ArrayList<>();
        // Removing before adding leaves exactly one copy on a recycled grid; getImages() must not
        // return null since the loop iterates it.
        rv_images.removeItemDecoration(gridDecoration);
        rv_images.addItemDecoration(gridDecoration);
        for (SCImage image : item.getImages()
        ) {
            iamges.add(image.getUrl());
        }
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges);
        rv_images.setAdapter(imageQuickAdapter);
        if (showActions) {
            helper.setVisible(R.id.tv_action, true);
            helper.setVisible(R.id.tv_result, false);
            helper.addOnClickListener(R.id.tv_action);
        }else {
            helper.setVisible(R.id.tv_result, true);
            helper.setVisible(R.id.tv_action, false);
            helper.setText(R.id.tv_result, item.getResult());
        }
        // The listener captures this row's URL list, so the tapped position is the start index
        // into the same list sent as JSON.
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges), position);
        });
    }
}
