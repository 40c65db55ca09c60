/*
 * Lists evaluation options grouped under section headers. Header rows show the section's header
 * text, and content rows show an SCOption's name with a check mark when it is checked.
 */
package com.syvitor.smartclass.adapter;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCOption;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class EvaluatePickerRuleSectionQuickAdapter extends BaseSectionQuickAdapter {
    public EvaluatePickerRuleSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Content rows arrive as SectionEntity wrappers whose t must be an SCOption, or this cast
        // fails.
        SCOption option= (SCOption) ((SectionEntity)item).t;
        helper.setText(R.id.text_option_name,option.getOptionname());
        // The check mark is set on every bind, so recycled rows follow the current option's
        // checked state.
        helper.setVisible(R.id.image_option_checked,option.isChecked());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.text_eval_type,item.header);
    }
}
