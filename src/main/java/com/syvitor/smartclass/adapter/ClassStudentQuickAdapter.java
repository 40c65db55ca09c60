package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCStudent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one student row: avatar, name and code. The edit and family buttons go to the item-child
 * click listener, so the layout must contain both button ids.
 */
public class ClassStudentQuickAdapter extends BaseQuickAdapter<SCStudent,BaseViewHolder> {
    public ClassStudentQuickAdapter(int layoutResId, @Nullable List<SCStudent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCStudent item) {
        // Views are recycled, so the avatar is reloaded on every bind to avoid showing the
        // previous row's image.
        ImageView avatar=helper.getView(R.id.image_avatar);
        GlideHelper.loadImage(mContext,item.getAvatar(),avatar);
        helper.setText(R.id.text_student_name,item.getStudentname());
        helper.setText(R.id.text_student_code,item.getStudentcode());
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_family);
    }
}
