/*
 * Renders one image tile per string, first setting the add-image icon for an empty string or a
 * default picture otherwise. An http address is then loaded from the network, and any other
 * non-empty string is loaded as a local file. In deletable mode a delete icon is shown on the
 * tiles, and it is registered as a child click.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.GlideHelper;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MiddleImageQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean deletable = false;
    /**
     * The same list the base adapter displays. It is kept to find the last position when deciding
     * which tiles show the delete icon.
     */
    List<String> images;

    public MiddleImageQuickAdapter(int layoutResId, @Nullable List<String> data) {
        this(layoutResId, data, false);
    }

    public MiddleImageQuickAdapter(int layoutResId, @Nullable List<String> data, boolean deletable) {
        super(layoutResId, data);
        this.deletable = deletable;
        this.images = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (StringUtils.isEmpty(item)) {
            helper.setImageResource(R.id.item_attachment_pic, R.mipmap.icon_add_image_btn);
        } else {
            helper.setImageResource(R.id.item_attachment_pic, R.mipmap.icon_defalt_image_middle);
        }

        ImageView imageView = helper.getView(R.id.item_attachment_pic);

        if (item.startsWith("http")) {
            GlideHelper.loadImage(mContext, item, imageView);
        } else if (!StringUtils.isEmpty(item)) {
            GlideHelper.loadFileImage(mContext, item, imageView);
        }

        // In deletable mode every tile except the last shows the delete icon; with three entries,
        // positions 0 and 1 show it and position 2 hides it. When not deletable, no tile shows it.
        if (deletable) {
            helper.setGone(R.id.item_iv_delete, true);
            if (helper.getAdapterPosition() == images.size() - 1) {
                helper.setGone(R.id.item_iv_delete, false);
            }
        } else {
            helper.setGone(R.id.item_iv_delete, false);
        }

        helper.addOnClickListener(R.id.item_iv_delete);
    }
}
