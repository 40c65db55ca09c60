/*
 * Binds each excellent-homework entry to a row with its avatar, class name, publish time followed
 * by " 上传", and a nested three-column grid of its images. The image URLs are copied into a new
 * list on each bind and fed to a MiddleImageQuickAdapter. When a thumbnail is tapped, that same
 * list is serialized to JSON and the photo browser opens at the tapped position.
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
import com.syvitor.smartclass.model.SCExcellentHomework;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeworkExcellentHistoryQuickAdapter extends BaseQuickAdapter<SCExcellentHomework, BaseViewHolder> {
    /**
     * Shared by the nested grid of every row. This works only because each bind removes it before
     * adding it again.
     */
    GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public HomeworkExcellentHistoryQuickAdapter(int layoutResId, @Nullable List<SCExcellentHomework> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SCExcellentHomework item) {

        ImageView imageView = holder.getView(R.id.item_photo);
        GlideHelper.loadImage(mContext, item.getAvatar(), imageView);

        holder.setText(R.id.item_tv_classname, item.getClassname());
        holder.setText(R.id.item_tv_time, item.getPublishtime() + " 上传");

        RecyclerView recyclerView = holder.getView(R.id.item_rv_attachment);
        // Removing first keeps a recycled row from collecting the decoration again on every bind.
        // RecyclerView accepts duplicates, so adding it twice would apply its offsets twice.
        recyclerView.removeItemDecoration(gridDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(gridDecoration);
        List<String> urls = new ArrayList<>();
        for(SCImage image:item.getImages())
        {
            urls.add(image.getUrl());
        }
        BaseQuickAdapter adapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, urls);
        recyclerView.setAdapter(adapter);
        // The lambda captures this bind's urls list, so the tapped position indexes the same list
        // the grid is showing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(urls),position);
        });
    }
}
