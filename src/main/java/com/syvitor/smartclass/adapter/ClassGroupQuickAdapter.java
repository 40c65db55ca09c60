/*
 * Shows group names as rows; an empty or null name turns the row into an add button (icon shown,
 * name hidden) whose taps reach the child-click listener. Every row's inner three-column grid gets
 * the same SimpleTextQuickAdapter, built once in the constructor.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    SimpleTextQuickAdapter textAdapter;
    public ClassGroupQuickAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // The inner list holds the given names twice in order: for ["A","B"] it is A, B, A, B.
        // data must be non-null here, since addAll reads it.
        List<String> datas = new ArrayList<>();
        datas.addAll(data);
        datas.addAll(data);
        textAdapter = new SimpleTextQuickAdapter(R.layout.item_simple_text, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (StringUtils.isEmpty(item)){
            helper.setVisible(R.id.tv_group_name, false);
            helper.setVisible(R.id.iv_add, true);
        }else{
            helper.setVisible(R.id.iv_add, false);
            helper.setVisible(R.id.tv_group_name, true);
            helper.setText(R.id.tv_group_name, item);
        }
        helper.addOnClickListener(R.id.iv_add);
        RecyclerView recyclerView = helper.getView(R.id.rv_images);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(textAdapter);
    }
}
