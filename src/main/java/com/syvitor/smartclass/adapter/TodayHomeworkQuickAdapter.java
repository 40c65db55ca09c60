package com.syvitor.smartclass.adapter;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCHomework;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds each homework item's subject name and content into two text views; no data list is passed
 * to the superclass.
 */
public class TodayHomeworkQuickAdapter extends BaseQuickAdapter<SCHomework, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SCHomework item) {
        helper.setText(R.id.tv_subjectname, item.getSubjectname());
        helper.setText(R.id.tv_content, item.getContent());
    }

    /**
     * Protected, so it can be created only from subclasses or from this package, and layout id 0
     * is passed to the superclass.
     */
    protected TodayHomeworkQuickAdapter() {
        super(0);
    }
}
