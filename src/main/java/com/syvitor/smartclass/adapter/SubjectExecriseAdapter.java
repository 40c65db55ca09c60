/*
 * Binds one subject exercise per row: a header with the subject name and date, an optional delete
 * button, the exercise text with a three-column image grid, and the answer text with a second
 * image grid. Both grids share one decoration instance. Each grid's taps open the photo browser on
 * that grid's own URL list.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCImage;
import com.syvitor.smartclass.model.SCSubjectExercise;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubjectExecriseAdapter extends BaseQuickAdapter<SCSubjectExercise, BaseViewHolder> {
    GridLayoutRightBottomItemDecoration itemDecoration;

    public SubjectExecriseAdapter(@Nullable List<SCSubjectExercise> data) {
        super(R.layout.item_subject_exercise, data);
        itemDecoration = new GridLayoutRightBottomItemDecoration(8);
    }

    @Override
    protected void convert(BaseViewHolder holder, SCSubjectExercise item) {

        // The subject name and date are joined by two spaces, for example "Math  Today".
        holder.setText(R.id.tv_friendlydate, item.getSubjectname() + "  " + item.getFriendDate());

        // With setGone, true shows the delete button and false collapses it, so it takes space
        // only when canDelete() is true.
        holder.setGone(R.id.btn_delete, item.canDelete());

        holder.setText(R.id.tv_content, item.getContent());
        List<String> images = new ArrayList<>();
        for(SCImage image : item.getImages()){
            images.add(image.getUrl());
        }
        RecyclerView rv_images = holder.getView(R.id.rv_images);
        MiddleImageQuickAdapter imageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, images);
        rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The row is recycled, so the decoration is removed before it is re-added. The same
        // instance then sits on both grids without stacking.
        rv_images.removeItemDecoration(itemDecoration);
        rv_images.addItemDecoration(itemDecoration);
        rv_images.setAdapter(imageQuickAdapter);
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(images),position));

        //答案
        holder.setText(R.id.tv_answercontent, item.getAnswer().getContent());
        // getAnswer() and its image list must be non-null, because both are dereferenced here.
        List<String> answerImages = new ArrayList<>();
        for(SCImage image : item.getAnswer().getImages()){
            answerImages.add(image.getUrl());
        }
        RecyclerView rv_answerimages = holder.getView(R.id.rv_answerimages);
        MiddleImageQuickAdapter answerImageQuickAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, answerImages);
        rv_answerimages.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_answerimages.removeItemDecoration(itemDecoration);
        rv_answerimages.addItemDecoration(itemDecoration);
        rv_answerimages.setAdapter(answerImageQuickAdapter);
        // The index is relative to answerImages, so a tap in the answer grid never opens exercise
        // images.
        answerImageQuickAdapter.setOnItemClickListener((adapter, view, position) -> ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(answerImages),position));

        // Delete taps go to the adapter's item-child click listener, which removes or handles the
        // row by position.
        holder.addOnClickListener(R.id.btn_delete);

    }
}
