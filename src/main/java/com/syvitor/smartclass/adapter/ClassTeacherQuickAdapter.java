/*
 * Lists a class's teachers with avatar, name and a prefixed subject line, and marks the master
 * teacher with a tag.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCTeacher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassTeacherQuickAdapter extends BaseQuickAdapter<SCTeacher,BaseViewHolder> {
    public ClassTeacherQuickAdapter(int layoutResId, @Nullable List<SCTeacher> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCTeacher item) {
        ImageView avatar=helper.getView(R.id.image_avatar);
        GlideHelper.loadImage(mContext,item.getAvatar(),avatar);
        helper.setText(R.id.text_name,item.getTeachername());
        // The subject name is shown after a fixed label prefix, so an empty subject still shows
        // the prefix.
        helper.setText(R.id.text_subject_name,"任教科目:"+item.getSubjectname());
        // The master tag is shown or hidden on every bind, so a recycled row never keeps another
        // teacher's tag.
        helper.setVisible(R.id.tag_master_teacher,item.isMaster());
    }
}
