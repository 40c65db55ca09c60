/*
 * Shows students grouped under section headers: header entries go to convertHead with the header
 * layout and print their title, and other entries go to convert with the item layout.
 */
package com.syvitor.smartclass.adapter;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCStudent;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ClassEvaluatePickerStudentQuickAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {
    public ClassEvaluatePickerStudentQuickAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        // Non-header entries must carry an SCStudent in t, or the cast throws; the check mark is
        // VISIBLE or INVISIBLE according to the student's checked flag.
        SCStudent student = (SCStudent) item.t;
        helper.setVisible(R.id.iv_check, student.isChecked());
        helper.setText(R.id.tv_student_code, student.getStudentcode());
        helper.setText(R.id.tv_student_name, student.getStudentname());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.tv_headerTitle, item.header);
    }
}
