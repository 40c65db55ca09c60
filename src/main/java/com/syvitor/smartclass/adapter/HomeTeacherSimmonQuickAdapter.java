/*
 * Shows a teacher's summonses with content and date, plus a confirm button that reflects whether
 * each summons has been confirmed.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCSummons;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTeacherSimmonQuickAdapter extends BaseQuickAdapter<SCSummons,BaseViewHolder> {
    public HomeTeacherSimmonQuickAdapter(int layoutResId, @Nullable List<SCSummons> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSummons item) {
        helper.setText(R.id.text_content,item.getContent());
        helper.setText(R.id.text_time,item.getSummondate());
        Button btnConfirm=helper.getView(R.id.btn_simmon_confirm);
        // A confirmed summons gets the confirmed label, a disabled button and the confirmed shape.
        // An unconfirmed one gets the pending label, an enabled button and the unconfirmed shape.
        if(item.isConfirmSummons()){
            helper.setText(R.id.btn_simmon_confirm,"已传答");
            btnConfirm.setEnabled(false);
            helper.setBackgroundRes(R.id.btn_simmon_confirm,R.drawable.btn_shape_simmon_confirmed);
        }else{
            helper.setText(R.id.btn_simmon_confirm,"待传答");
            btnConfirm.setEnabled(true);
            helper.setBackgroundRes(R.id.btn_simmon_confirm,R.drawable.btn_shape_simmon_unconfirmed);
            // Only unconfirmed rows register btn_simmon_confirm for item-child clicks, so the
            // host's child-click listener gets confirm taps from rows in this state.
            helper.addOnClickListener(R.id.btn_simmon_confirm);
        }
    }
}
