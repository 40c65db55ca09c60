/*
 * Binds evaluation records: student name, date, a "【project】option" title, remark, the score with
 * a points suffix, and a three-column grid of the record's images whose thumbnails open the photo
 * browser. The revoke view is always set invisible.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClassEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaluateRecordQuickAdapter extends BaseQuickAdapter<SCClassEvaluateEvent, BaseViewHolder> {

    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);
    public ClassEvaluateRecordQuickAdapter(int layoutResId, @Nullable List<SCClassEvaluateEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassEvaluateEvent item) {
        helper.setText(R.id.tv_student, item.getStudentname());
        helper.setText(R.id.tv_date, item.getEventDate());
        helper.setText(R.id.tv_project_name, "【"+item.getProjectname()+"】"+item.getOptionname());
        helper.setText(R.id.tv_remark, "备注："+item.getRemark());
        helper.setText(R.id.tv_real_score, item.getRealScore()+"分");
        // setVisible(false) uses INVISIBLE, so the revoke view keeps its space in every row.
        helper.setVisible(R.id.tv_revoke, false);

        // getImages() must not return null, and an empty list yields an empty grid; a new URL list
        // and adapter are made for each bind, and the listener below closes over this list so
        // positions match.
        List<String> iamges = new ArrayList<>();
        for (SCImage image : item.getImages()
        ) {
            iamges.add(image.getUrl());
        }
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, iamges);
        RecyclerView rv_images = helper.getView(R.id.rv_images);
        rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Removing before adding keeps one copy of the shared decoration on a recycled grid;
        // adding alone would stack spacing on every rebind.
        rv_images.removeItemDecoration(gridDecoration);
        rv_images.addItemDecoration(gridDecoration);
        rv_images.setAdapter(imageQuickAdapter);

        helper.addOnClickListener(R.id.tv_revoke);

        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(iamges),position);
        });
    }
}
