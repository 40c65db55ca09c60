package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCNotice;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * School notice row of the notice screen: the home notice row (title, summary, date, read state)
 * on R.layout.item_notice, with the notice being shown marked by a highlighted background.
 */
public class NoticeQuickAdapter extends HomeNoticeQuickAdapter {

    /**
     * The 0xFF alpha makes the highlight opaque. COLOR_NORMAL has zero alpha, so other rows show
     * what lies behind them.
     */
    private static final int COLOR_CHECKED = 0xFFE3F2FD;
    private static final int COLOR_NORMAL = 0x00000000;

    public NoticeQuickAdapter(@Nullable List<SCNotice> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCNotice item) {
        super.convert(helper, item);
        // Set on every bind, because recycled rows would otherwise keep an earlier highlight.
        helper.itemView.setBackgroundColor(item.isChecked() ? COLOR_CHECKED : COLOR_NORMAL);
    }
}
