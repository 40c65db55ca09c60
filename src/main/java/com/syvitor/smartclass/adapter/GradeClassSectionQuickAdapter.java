/*
 * Lists classes grouped by grade. Header rows show the section header text, and content rows show
 * a class name with a check mark when the class is checked.
 */
package com.syvitor.smartclass.adapter;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCGrade;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class GradeClassSectionQuickAdapter extends BaseSectionQuickAdapter {
    public GradeClassSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<SCGrade> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each content item must be an SCGrade whose t is an SCClass, or this cast fails. The
        // class name is written into the view with id btn_subject_name.
        SCClass klass= (SCClass) ((SCGrade)item).t;
        helper.setText(R.id.btn_subject_name,klass.getClassname());
        // The check mark is set on every bind and follows the class's checked flag.
        helper.setVisible(R.id.image_option_checked,klass.isChecked());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.text_grade_name,item.header);
    }
}
