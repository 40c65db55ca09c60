/*
 * Shows one row per class subject with its name and an icon: the colour icon when homework was
 * published today, otherwise the grey one, with both resource ids supplied by the subject itself.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClassSubject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassHomeworkQuickAdapter extends BaseQuickAdapter<SCClassSubject, BaseViewHolder> {
    public ClassHomeworkQuickAdapter(int layoutResId, @Nullable List<SCClassSubject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClassSubject item) {
        helper.setText(R.id.tv_subject_name, item.getSubjectname());
        // Both branches set the icon, so a recycled row always matches its current subject.
        if (item.isTodayPublishedWork()) {
            helper.setImageResource(R.id.iv_icon, item.getSubjectResId());
        }else {
            helper.setImageResource(R.id.iv_icon, item.getSubjecGaryResId());
        }
    }
}
