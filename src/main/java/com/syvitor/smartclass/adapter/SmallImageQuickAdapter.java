package com.syvitor.smartclass.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A string-item list adapter that passes layout id 0 to its superclass.
 */
public class SmallImageQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    /**
     * Protected, so it can be created only from subclasses or from this package.
     */
    protected SmallImageQuickAdapter() {
        super(0);
    }
}
