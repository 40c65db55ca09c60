/*
 * Binds a list of strings to inflated rows without touching any view, so each row shows only what
 * its layout declares and the list decides only how many rows appear.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeShortcutQuickAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HomeShortcutQuickAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
