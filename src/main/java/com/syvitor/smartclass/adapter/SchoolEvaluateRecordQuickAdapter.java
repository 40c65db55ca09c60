/*
 * Binds one evaluation record per row: a three-column grid of the record's image URLs, class name,
 * record date, an optional student name, a bracketed project-and-option line, the score with a
 * fixed suffix and an optional remark. The appeal and revoke buttons are shown or collapsed from
 * the record's own flags. Tapping an image opens the photo browser at the tapped index. Revoke
 * taps go to the adapter's item-child click listener.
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

public class SchoolEvaluateRecordQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateEvent, BaseViewHolder> {
    private GridLayoutRightBottomItemDecoration itemDecoration;

    public SchoolEvaluateRecordQuickAdapter(int layoutId, @Nullable List<SCSchoolEvaluateEvent> data) {
        super(layoutId,data);
        itemDecoration = new GridLayoutRightBottomItemDecoration(8);
        new HashMap<>(15);
    }

    @Override
    protected void convert(BaseViewHolder holder, SCSchoolEvaluateEvent item) {

        List<String> images = new ArrayList<>();
        for(SCImage image : item.getImages()){
            images.add(image.getUrl());
        }
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, images);
        RecyclerView view = holder.getView(R.id.rv_images);
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Recycled rows rebind the same RecyclerView, so the shared decoration is removed before
        // it is added. Without this, the spacing would grow on each bind.
        view.removeItemDecoration(itemDecoration);
        view.addItemDecoration(itemDecoration);
        view.setAdapter(imageQuickAdapter);
        // The lambda captures this bind's own images list, so a tap opens the URLs of the record
        // the row currently shows.
        imageQuickAdapter.setOnItemClickListener((adapter, view1, position) -> ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(images),position));

        holder.setText(R.id.tv_classname, item.getClassname());
        holder.setText(R.id.tv_recordate, item.getRecordate());
        if(StringUtils.isEmpty(item.getStudentname())){
            // An empty or null student name collapses the whole student row to GONE.
            holder.setGone(R.id.ll_studentname, false);
        }
        else{
            holder.setGone(R.id.ll_studentname, true);
            holder.setText(R.id.tv_studentinfo, item.getStudentname());
        }

        // For example, project "Hygiene" and option "Late" render as 【Hygiene】Late.
        holder.setText(R.id.tv_content,  "【"+ item.getProjectname() +"】" + item.getOptionname());
        holder.setText(R.id.tv_score, item.getScore()+ "分");
        if(StringUtils.isEmpty(item.getRemark())){
            // An empty or null remark collapses the remark row instead of leaving a blank label.
            holder.setGone(R.id.ll_remark, false);
        }
        else{
            holder.setGone(R.id.ll_remark, true);
            holder.setText(R.id.tv_remark, item.getRemark());
        }
        if(item.isCanAppeal()){
            // With setGone, true makes the view VISIBLE and false makes it GONE, so the button
            // takes no space when the record cannot be appealed.
            holder.setGone(R.id.btn_appeal, true);
        }
        else{
            holder.setGone(R.id.btn_appeal, false);
        }
        if(item.isCanRevoke()){
            holder.setGone(R.id.btn_revoke, true);
        }
        else{
            holder.setGone(R.id.btn_revoke, false);
        }

        // Forwards revoke taps to the item-child click listener, which tells the buttons apart by
        // view id.
        holder.addOnClickListener(R.id.btn_revoke);
    }
}
