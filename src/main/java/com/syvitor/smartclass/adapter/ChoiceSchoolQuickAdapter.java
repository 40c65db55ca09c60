/*
 * Shows a list of schools, one row per school from a fixed item layout; each bind writes the
 * school name into the row's text view, so callers pass only the list.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCSchool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceSchoolQuickAdapter extends BaseQuickAdapter<SCSchool, BaseViewHolder> {

    public ChoiceSchoolQuickAdapter(@Nullable List<SCSchool> data) {
        super(R.layout.item_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSchool item) {
        helper.setText(R.id.textView, item.getSchoolname());
    }
}
