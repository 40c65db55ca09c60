/*
 * Lists homework hand-in records with student code, name, subject, title and date, plus a revoke
 * button, and stripes the rows by position.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCHomeworkHandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkCollectionHistoryQuickAdapter extends BaseQuickAdapter<SCHomeworkHandIn,BaseViewHolder> {
    public HomeworkCollectionHistoryQuickAdapter(int layoutResId, @Nullable List<SCHomeworkHandIn> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCHomeworkHandIn item) {
        helper.setText(R.id.text_student_code,item.getStudentcode());
        helper.setText(R.id.text_student_name,item.getStudentname());
        helper.setText(R.id.text_subject_name,item.getSubjectname());
        helper.setText(R.id.text_content,item.getWorktitle());
        helper.setText(R.id.text_homework_date,item.getWorkdate());
        Button btnRevoke=helper.getView(R.id.btn_revoke);
        // A revocable record gets an enabled, green, unread-styled button registered for
        // item-child clicks. Otherwise the button is disabled and drawn in the read style with
        // secondary text color. Every button property is set in both branches, so a recycled row
        // takes on the new record's state.
        if(item.isCanRevoke()){
            btnRevoke.setEnabled(true);
            btnRevoke.setBackgroundResource(R.drawable.btn_shape_notice_unread);
            btnRevoke.setTextColor(ContextCompat.getColor(mContext,R.color.text_green));
            helper.addOnClickListener(R.id.btn_revoke);
        }else{
            btnRevoke.setEnabled(false);
            btnRevoke.setBackgroundResource(R.drawable.btn_shape_notice_readed);
            btnRevoke.setTextColor(ContextCompat.getColor(mContext,R.color.text_secondary));
        }
        // The stripe follows the adapter position at bind time: positions 0, 2 and 4 get
        // colorSubjectSelected and 1, 3 and 5 get bg_color. A row that moves without being rebound
        // keeps its old stripe.
        if(helper.getAdapterPosition()%2==0){
            helper.setBackgroundColor(R.id.layout_root,ContextCompat.getColor(mContext,R.color.colorSubjectSelected));
        }else{
            helper.setBackgroundColor(R.id.layout_root,ContextCompat.getColor(mContext,R.color.bg_color));
        }
    }
}
