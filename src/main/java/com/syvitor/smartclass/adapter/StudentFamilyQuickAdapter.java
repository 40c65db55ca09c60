/*
 * Binds each family member's parent name and phone number into the two text views of the given row
 * layout.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCFamily;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentFamilyQuickAdapter extends BaseQuickAdapter<SCFamily, BaseViewHolder> {
    public StudentFamilyQuickAdapter(int layoutResId, @Nullable List<SCFamily> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SCFamily item) {
        holder.setText(R.id.tv_parentname, item.getParentname());
        holder.setText(R.id.tv_phone, item.getPhone());
    }
}
