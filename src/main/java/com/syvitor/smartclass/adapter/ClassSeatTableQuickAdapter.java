/*
 * Binds a list of strings to rows from the caller's layout, but convert writes nothing, so each
 * row appears exactly as its layout was inflated.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassSeatTableQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassSeatTableQuickAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
