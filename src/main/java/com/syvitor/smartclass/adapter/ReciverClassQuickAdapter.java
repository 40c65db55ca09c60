/*
 * Lists receiving classes, where an entry with an empty class id is the add tile. That tile hides
 * the class name and delete icon and shows the add button, while any other entry shows its name
 * and delete icon instead. The delete icon and add button are both registered as child clicks on
 * every row, so the host handles them by view id.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClass;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReciverClassQuickAdapter extends BaseQuickAdapter<SCClass, BaseViewHolder> {

    public ReciverClassQuickAdapter(int layoutResId, @Nullable List<SCClass> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClass item) {
        if(StringUtils.isEmpty(item.getClassid())){
            helper.setGone(R.id.item_tv_classname,false);
            helper.setGone(R.id.item_iv_delete,false);
            helper.setGone(R.id.item_btn_add,true);
        }else {
            helper.setGone(R.id.item_tv_classname,true);
            helper.setGone(R.id.item_iv_delete,true);
            helper.setGone(R.id.item_btn_add,false);
        }
        helper.setText(R.id.item_tv_classname,item.getClassname());
        helper.addOnClickListener(R.id.item_iv_delete);
        helper.addOnClickListener(R.id.item_btn_add);
    }
}
