/*
 * Binds one deduction event per row: date, project, option, score with a fixed suffix, remark with
 * a fixed prefix, an optional student name, an appeal area and a three-column grid of the event's
 * image URLs. Whether the appeal button shows depends on the event's own flag and on the
 * canShowAppeal flag passed to the constructor, and a non-empty appeal status replaces the button.
 * Tapping an image opens the photo browser at that image. Taps on the appeal button go to the
 * adapter's item-child click listener.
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
import java.util.List;

public class SchoolEvaluateDeductionDetailQuickAdapter extends BaseQuickAdapter<SCSchoolEvaluateEvent, BaseViewHolder> {
    private boolean canShowAppeal;
    GridLayoutRightBottomItemDecoration itemDecoration;
    public SchoolEvaluateDeductionDetailQuickAdapter(int layoutResId, @Nullable List<SCSchoolEvaluateEvent> data, boolean canShowAppeal) {
        super(layoutResId, data);
        this.canShowAppeal = canShowAppeal;
        // Built once, so every row's image grid reuses this one decoration instance and can remove
        // it by reference before adding it again.
        itemDecoration = new GridLayoutRightBottomItemDecoration(8);
    }

    @Override
    protected void convert(BaseViewHolder holder, SCSchoolEvaluateEvent item) {
        holder.setText(R.id.tv_eventdate, item.getEventDate());
        holder.setText(R.id.tv_projectname, item.getProjectname());
        holder.setText(R.id.tv_optionname, item.getOptionname());
        holder.setText(R.id.tv_score, item.getScore() + "分");
        holder.setText(R.id.tv_remark, "备注:" + item.getRemark());
        // The button is visible only when the event allows an appeal and this screen allows
        // appeals. Otherwise it is INVISIBLE, which keeps its space.
        holder.setVisible(R.id.btn_appeal,item.isCanAppeal() && canShowAppeal);
        String appealStatus = item.getShowAppealStatus();
        if(StringUtils.isEmpty(appealStatus)){
            holder.setVisible(R.id.tv_appealstatus, false);
        }
        else{
            holder.setVisible(R.id.tv_appealstatus, true);
            holder.setText(R.id.tv_appealstatus, appealStatus);
            // This runs after the earlier visibility call, so any non-empty status hides the
            // button. For example, canAppeal true, canShowAppeal true and a non-empty status still
            // give a hidden button.
            holder.setVisible(R.id.btn_appeal,false);
        }
        if(StringUtils.isEmpty(item.getStudentname())){
            // setGone with false collapses the whole student row to GONE, unlike the INVISIBLE
            // used for the appeal views.
            holder.setGone(R.id.studentname_layout, false);
        }
        else{
            holder.setText(R.id.tv_studentname, item.getStudentname());
            holder.setGone(R.id.studentname_layout, true);
        }



        RecyclerView view = holder.getView(R.id.rv_images);
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Rows are recycled, so this RecyclerView may still carry the decoration from an earlier
        // bind. Removing it first keeps exactly one copy, so the spacing does not stack.
        view.removeItemDecoration(itemDecoration);
        view.addItemDecoration(itemDecoration);
        List<String> images = new ArrayList<>();
        // getImages() is iterated directly, so it must be non-null. An empty list gives an empty
        // grid.
        for(SCImage image : item.getImages()){
            images.add(image.getUrl());
        }
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, images);
        view.setAdapter(imageQuickAdapter);
        // Passes the whole URL list as JSON plus the tapped index, so the browser opens on the
        // tapped image and can page through the rest.
        imageQuickAdapter.setOnItemClickListener((adapter, view1, position) -> ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(images),position));

        view.setAdapter(imageQuickAdapter);
        holder.addOnClickListener(R.id.btn_appeal);
    }
}
