/*
 * A list adapter over plain strings, with rows inflated from the layout resource passed to the
 * constructor and no per-item binding in convert.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SimpleTextQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextQuickAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
