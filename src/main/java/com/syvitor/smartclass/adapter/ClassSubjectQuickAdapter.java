/*
 * Renders each class subject as a button-style label showing the subject name, with a background
 * and text color chosen by the item's checked flag. Both branches set background and color, so a
 * recycled row never keeps the previous subject's look, and a change to the checked flag shows
 * only once the row is bound again.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassSubject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassSubjectQuickAdapter extends BaseQuickAdapter<SCClassSubject,BaseViewHolder> {
    public ClassSubjectQuickAdapter(int layoutResId, @Nullable List<SCClassSubject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassSubject item) {
        helper.setText(R.id.btn_subject_name,item.getSubjectname());
        //根据选中的和未选中的科目,设置不同的背景
        if(item.isChecked()){
            // Checked subjects get the selected shape and colorSubjectSelected text; unchecked
            // ones get the normal shape and text_black.
            helper.setBackgroundRes(R.id.btn_subject_name,R.drawable.btn_shape_subject_selected);
            helper.setTextColor(R.id.btn_subject_name, ContextCompat.getColor(mContext,R.color.colorSubjectSelected));
        }else{
            helper.setBackgroundRes(R.id.btn_subject_name,R.drawable.btn_shape_subject_normal);
            helper.setTextColor(R.id.btn_subject_name, ContextCompat.getColor(mContext,R.color.text_black));
        }
    }
}
