/*
 * Shows one summons per row with the teacher's avatar, name, summons date and content, plus a
 * confirm button whose look and enabled state follow the item's confirmed flag.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCSummons;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassSummonsQuickAdapter extends BaseQuickAdapter<SCSummons,BaseViewHolder> {
    public ClassSummonsQuickAdapter(int layoutResId, @Nullable List<SCSummons> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSummons item) {
        ImageView avatar=helper.getView(R.id.image_avatar);
        // The avatar is loaded through GlideHelper with the adapter's context.
        GlideHelper.loadImage(mContext,item.getAvatar(),avatar);
        helper.setText(R.id.text_teacher_name,item.getTeachername());
        helper.setText(R.id.text_reach_date,item.getSummondate());
        helper.setText(R.id.text_content,item.getContent());

        Button btnConfirm=helper.getView(R.id.btn_confirm);
        // A confirmed summons gets a disabled button with secondary text color, the confirmed
        // label and the read shape. An unconfirmed one is enabled, green, labelled for confirming,
        // and only in that branch is btn_confirm registered for item-child clicks. Every button
        // property is set in both branches, so a recycled row takes on the new item's state.
        if(item.isConfirmSummons()){
            btnConfirm.setEnabled(false);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_secondary));
            btnConfirm.setText("已传达");
            btnConfirm.setBackgroundResource(R.drawable.btn_shape_notice_readed);
        }else{
            btnConfirm.setEnabled(true);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_green));
            btnConfirm.setText("确认传达");
            btnConfirm.setBackgroundResource(R.drawable.btn_shape_notice_unread);
            helper.addOnClickListener(R.id.btn_confirm);
        }
    }
}
