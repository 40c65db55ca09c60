/*
 * Shows class notices, one row each: the poster's avatar is loaded through GlideHelper from the
 * notice's avatar value, then user name, class name, notice time and title are shown as plain
 * text. Rows use the layout the caller passes in, and no click listeners are added here.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.model.SCNotice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassNoticeListQuickAdapter  extends BaseQuickAdapter<SCNotice, BaseViewHolder> {
    public ClassNoticeListQuickAdapter(int layoutResId, @Nullable List<SCNotice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCNotice item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideHelper.loadImage(mContext,item.getAvatar(),iv_avatar);
        helper.setText(R.id.tv_username, item.getUsername());
        helper.setText(R.id.tv_classname, item.getClassname());
        helper.setText(R.id.tv_noticetime, item.getNoticetime());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
