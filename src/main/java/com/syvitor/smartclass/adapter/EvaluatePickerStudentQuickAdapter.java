/*
 * Shows pickable students with a check mark for the checked ones, the student code, and the name
 * followed by the class name.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCStudent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluatePickerStudentQuickAdapter extends BaseQuickAdapter<SCStudent,BaseViewHolder> {
    public EvaluatePickerStudentQuickAdapter(int layoutResId, @Nullable List<SCStudent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCStudent item) {
        helper.setVisible(R.id.image_option_checked,item.isChecked());
        helper.setText(R.id.text_student_number,item.getStudentcode());
        // The class name goes in parentheses right after the name, so student A in class B reads
        // A(B).
        helper.setText(R.id.text_student_name,item.getStudentname()+"("+item.getClassname()+")");
    }
}
