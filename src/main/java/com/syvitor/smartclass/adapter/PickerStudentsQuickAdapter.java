/*
 * Lists picked students, where an entry with an empty student id acts as the add tile. That tile
 * hides the name and delete icon and shows the add button, while any other entry shows its name
 * and delete icon. Both buttons are registered as child clicks on every row, and the host tells
 * them apart by view id.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCStudent;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PickerStudentsQuickAdapter extends BaseQuickAdapter<SCStudent, BaseViewHolder> {

    public PickerStudentsQuickAdapter(int layoutResId, @Nullable List<SCStudent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCStudent item) {
        if(StringUtils.isEmpty(item.getStudentid())){
            helper.setGone(R.id.item_tv_classname,false);
            helper.setGone(R.id.item_iv_delete,false);
            helper.setGone(R.id.item_btn_add,true);
        }else {
            helper.setGone(R.id.item_tv_classname,true);
            helper.setGone(R.id.item_iv_delete,true);
            helper.setGone(R.id.item_btn_add,false);
        }
        helper.setText(R.id.item_tv_classname,item.getStudentname());
        helper.addOnClickListener(R.id.item_iv_delete);
        helper.addOnClickListener(R.id.item_btn_add);
    }
}
